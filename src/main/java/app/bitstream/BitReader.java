/*
 * Reads big-endian bit fields of 1, 6, up to 8, 12, 16 and 36 bits from a byte array, where
 * position 0 is the most significant bit of byte 0. Each reader splits a position into a byte
 * index (position >> 3) and a bit-in-byte (position % 8). It checks the bytes it needs with
 * ensureAvailable, then joins the remaining bits of the first byte, whole middle bytes and the top
 * bits of the last byte using maskAndShift and extractBits. The field methods first ask a
 * ConsentField for its bit offset against this reader.
 */
package app.bitstream;

import exception.StateException;

/**
 * 按位读取字节数组
 */
public final class BitReader {
    /**
     * Built in the constructor from this reader, after data and length are set.
     */
    public final ValueCache cache;

    public byte[] data;
    /**
     * The bound that ensureAvailable checks against; it starts as data.length.
     */
    public int length;

    public BitReader(final byte[] data) {
        this.data = data;
        this.length = data.length;
        this.cache = new ValueCache(this);
    }

    /**
     * 读取两个连续的6位值并转换为字母
     *
     * @param field 字段
     *
     * @return 两个字符组成的字符串（每个字符为6位值加'A'）
     */
    public final String readLetterPairField(final ConsentField field) {
        // Each letter is a 6-bit value added to 'A', so values 0 and 25 give "AZ".
        final int start = field.offset(this);
        final int a0 = readBits6(start);
        final char c1 = (char) ('A' + a0);
        final int a1 = readBits6(start + 6);
        final char c2 = (char) ('A' + a1);

        return String.valueOf(new char[] {c1, c2});
    }

    /**
     * Returns a 36-bit value, with the first byte's remaining bits at bit 35 and below, then whole
     * bytes, then the leading bits of the last byte. Start bits 0 to 4 read five bytes, and 5 to 7
     * read six. With start bit 6, two bits of byte 0 fill bits 35..34, the next four bytes fill
     * 33..2, and the top two bits of the sixth byte fill 1..0.
     */
    public final long readLongField(final ConsentField field) {
        final int start = field.offset(this);
        final int startByte = start >> 3;
        final int offsetInByte = start % 8;
        final int bitsInFirstByte = 8 - offsetInByte;

        long value;

        if (bitsInFirstByte < 4) {
            ensureAvailable(startByte, 6);

            final byte firstByte = data[startByte];
            final byte secondByte = data[startByte + 1];
            final byte thirdByte = data[startByte + 2];
            final byte fourthByte = data[startByte + 3];
            final byte fifthByte = data[startByte + 4];
            final byte sixthByte = data[startByte + 5];

            value = 0;
            value |= (maskAndShift(firstByte, offsetInByte, bitsInFirstByte) & 0xFFL) << 28;
            value |= (secondByte & 0xFFL) << offsetInByte + 20;
            value |= (thirdByte & 0xFFL) << offsetInByte + 12;
            value |= (fourthByte & 0xFFL) << offsetInByte + 4;
            value |= (fifthByte & 0xFFL) << offsetInByte - 4;
            // offsetInByte - 4 is 1 to 3 here: the bits still missing after the five earlier
            // bytes.
            value |= extractBits(sixthByte, 0, offsetInByte - 4) & 0xFFL;
            return value;
        } else {
            ensureAvailable(startByte, 5);
            final byte firstByte = data[startByte];
            final byte secondByte = data[startByte + 1];
            final byte thirdByte = data[startByte + 2];
            final byte fourthByte = data[startByte + 3];
            final byte fifthByte = data[startByte + 4];

            value = 0;
            value |= (maskAndShift(firstByte, offsetInByte, bitsInFirstByte) & 0xFFL) << 28;
            value |= (secondByte & 0xFFL) << offsetInByte + 20;
            value |= (thirdByte & 0xFFL) << offsetInByte + 12;
            value |= (fourthByte & 0xFFL) << offsetInByte + 4;
            // offsetInByte + 4 is 4 to 8 here; at start bit 0 the fifth byte supplies its top four
            // bits.
            value |= extractBits(fifthByte, 0, offsetInByte + 4) & 0xFFL;
            return value;
        }
    }

    /**
     * Returns a 12-bit unsigned value: start bits 0 to 4 fit in two bytes, and 5 to 7 need three.
     * With start bit 6, byte 0's last two bits become bits 11..10, byte 1 fills 9..2, and byte 2's
     * top two bits fill 1..0.
     */
    public final int readBits12(final int start) {
        final int startByte = start >> 3;
        final int startBitInByte = start % 8;
        final int availableInFirstByte = 8 - startBitInByte;

        byte lowByte;
        int highRaw;
        if (availableInFirstByte < 4) {
            ensureAvailable(startByte, 3);
            highRaw = maskAndShift(data[startByte], startBitInByte, availableInFirstByte) & 0xFF;
            final int midRaw = data[startByte + 1] & 0xFF;
            lowByte = extractBits(data[startByte + 2], 0, startBitInByte - 4);

            highRaw <<= 4;
            // The shift of 1 to 3 places the middle byte just below the first byte's bits.
            highRaw |= midRaw << startBitInByte - 4;
        } else {
            ensureAvailable(startByte, 2);
            highRaw = maskAndShift(data[startByte], startBitInByte, availableInFirstByte) & 0xFF;
            highRaw <<= 4;

            lowByte = extractBits(data[startByte + 1], 0, startBitInByte + 4);
        }

        // & binds tighter than |, so only lowByte is masked before the OR.
        return highRaw | lowByte & 0xFF;
    }

    /**
     * byteCount counts bytes, not bits; the message shows data.length while the check uses length.
     */
    public final void ensureAvailable(final int startByte, final int byteCount) {
        // Fails when the last byte needed, startByte + byteCount - 1, is at or beyond length, and
        // throws StateException before any array access.
        if (startByte + byteCount > this.length) {
            throw new StateException(
                    String.format(
                            "read %d bytes at index %d out of bounds for buffer length %d", byteCount,
                            startByte, this.data.length));
        }
    }

    /**
     * With start bit 0 to 2 the six bits sit in one byte; otherwise they span two. For start 5,
     * byte 0's last three bits become the high three and byte 1's top three become the low three.
     */
    public final byte readBits6(final int start) {
        final int startingByte = start >> 3;
        final int startBit = start % 8;
        final int availableInByte = 8 - startBit;

        if (availableInByte < 6) {
            ensureAvailable(startingByte, 2);

            // The shift amount is the number of bits still needed from the next byte, which lifts
            // this byte's bits above them.
            final byte n1 = maskAndShift(data[startingByte], 6 - availableInByte, availableInByte);
            final byte n2 = extractBits(data[startingByte + 1], 0, 6 - availableInByte);
            return (byte) (n1 | n2);
        }

        ensureAvailable(startingByte, 1);
        return extractBits(data[startingByte], startBit, 6);
    }

    /**
     * 读取bit标记
     *
     * @param start 位偏移
     *
     * @return 该位是否为1
     */
    public final boolean readBoolean(final int start) {
        int byteIndex = start >> 3;
        int bitIndex = start % 8;

        ensureAvailable(byteIndex, 1);
        // Bit 0 of a byte is its most significant bit, so position 10 reads byte 1 shifted right
        // by 5.
        final int b = (data[byteIndex] >>> (7 - bitIndex)) & 1;
        return b == 1;
    }


    /**
     * 非对齐byte掩码
     *
     * @param n      单byte帧
     * @param offset 左移位数
     * @param len    长度
     *
     * @return 取低len位并左移offset后的字节
     */
    public static byte maskAndShift(final byte n, final int offset, final int len) {
        // With len 0 the byte comes back unmasked and unshifted.
        if (len == 0) {
            return n;
        }
        // For n 0b00000101, offset 2 and len 3, this keeps 0b101 and returns 0b10100; bits shifted
        // past bit 7 are dropped by the byte cast.
        final int mask = (1 << len) - 1;
        return (byte) ((n & mask) << offset);
    }

    /**
     * Returns a 16-bit unsigned value: an aligned position reads two whole bytes, and any other
     * position reads three. With bit offset 3, byte 0's last five bits fill bits 15..11, byte 1
     * fills 10..3, and byte 2's top three bits fill 2..0.
     */
    public final int readBits16(int pos) {
        final int byteOffset = pos >> 3;
        final int bitOffset = pos % 8;
        final int availableBits = 8 - bitOffset;

        final int highByte;
        final byte lowByte;

        if (availableBits < 8) {
            ensureAvailable(byteOffset, 3);
            // The first part is masked to 0..255 before << 8 so that a negative byte does not
            // spread ones into the upper bits.
            highByte = (maskAndShift(data[byteOffset], bitOffset, availableBits) & 0xFF) << 8
                    | (data[byteOffset + 1] & 0xFF) << bitOffset;
            lowByte = extractBits(data[byteOffset + 2], 0, bitOffset);
        } else {
            ensureAvailable(byteOffset, 2);
            highByte = (data[byteOffset] & 0xFF) << 8;
            // lowByte may be negative here; the return masks it.
            lowByte = data[byteOffset + 1];
        }

        return highByte | (lowByte & 0xFF);
    }

    /**
     * 非对齐byte提取
     *
     * @param n      单byte帧
     * @param offset 起始
     * @param len    长度
     *
     * @return 提取出的位段
     */
    public static byte extractBits(final byte n, final int offset, final int len) {
        if (len == 0) {
            return 0;
        }
        //截取byte范围内的位段
        final byte extracted = (byte) (n >>> (8 - len - offset));
        // The mask is needed because n is sign-extended to int before >>>, so a negative byte
        // brings ones in from the left.
        final int mask = (1 << len) - 1;
        return (byte) (extracted & mask);
    }

    /**
     * 读取bit标记
     *
     * @param field 字段
     *
     * @return 该位是否为1
     */
    public final boolean readBooleanField(final ConsentField field) {
        final int offset = field.offset(this);
        return readBoolean(offset);
    }

    public final byte readSixBitField(final ConsentField field) {
        final int offset = field.offset(this);
        return readBits6(offset);
    }

    /**
     * Reads 12 bits through readBits12, not a full int.
     */
    public final int readIntField(final ConsentField field) {
        final int offset = field.offset(this);
        return readBits12(offset);
    }

    /**
     * Generalises readBits6 to numBits bits at any position: when the byte holds fewer than
     * numBits from start, the rest comes from the top of the next byte. For start 7 and numBits 4,
     * one bit from byte 0 becomes the high bit and three bits from byte 1 become the low bits.
     */
    public final byte readBits8(final int start, final int numBits) {
        //起始字节索引
        final int startingByte = start >> 3;
        //字节内起始位
        final int startBit = start % 8;
        //剩余位数
        final int availableInByte = 8 - startBit;

        if (availableInByte < numBits) {
            ensureAvailable(startingByte, 2);
            final byte n1 = maskAndShift(data[startingByte], numBits - availableInByte, availableInByte);
            final byte n2 = extractBits(data[startingByte + 1], 0, numBits - availableInByte);
            return (byte) (n1 | n2);
        }

        ensureAvailable(startingByte, 1);
        return extractBits(data[startingByte], startBit, numBits);
    }
}
