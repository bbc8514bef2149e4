/*
 * Tests BitReader and ConsentField against bit strings built by hand: put appends fixed-width
 * values high bit first, and reader packs them into bytes. Range and restriction sections have
 * offsets and sizes computed from counts and flags in the data, and BitMask iteration is covered
 * last.
 */
package app.bitstream;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.NoSuchElementException;

public class BitReaderTest {
    private final StringBuilder bits = new StringBuilder();

    /**
     * This emits the low length bits of value, high bit first, so put(5, 3) appends 101.
     */
    private BitReaderTest put(long value, int length) {
        for (int i = length - 1; i >= 0; i--) {
            bits.append((value >>> i & 1) == 1 ? '1' : '0');
        }
        return this;
    }

    private BitReader reader() {
        byte[] data = new byte[bits.length() / 8 + 4];
        for (int i = 0; i < bits.length(); i++) {
            if (bits.charAt(i) == '1') {
                // Bit i lands in byte i/8, counted from that byte's high bit, which matches the
                // order put wrote.
                data[i >> 3] |= (byte) (0x80 >>> (i % 8));
            }
        }
        return new BitReader(data);
    }

    @Test
    public void readsTheFieldsOfAVersionOneConsentString() {
        // version, created, last updated, cmp id and version, screen, language, list version, purposes
        put(1, 6).put(15100821554L, 36).put(15100821555L, 36).put(7, 12).put(1, 12).put(3, 6)
                .put(4, 6).put(13, 6).put(8, 12).put(0xE00000, 24);
        put(2011, 16).put(0, 1).put(0b101, 2011);
        BitReader reader = reader();

        assertEquals(1, reader.readSixBitField(ConsentField.V1_VERSION));
        assertEquals(15100821554L, reader.readLongField(ConsentField.V1_CREATED));
        assertEquals(7, reader.readIntField(ConsentField.V1_CMP_ID));
        assertEquals(3, reader.readSixBitField(ConsentField.V1_CONSENT_SCREEN));
        assertEquals("EN", reader.readLetterPairField(ConsentField.V1_CONSENT_LANGUAGE));
        // 0xE00000 in 24 bits starts with three ones, so the first purpose bit is set.
        assertTrue(reader.readBoolean(ConsentField.V1_PURPOSES_ALLOW.offset(reader)));
        // The fixed fields take 6+36+36+12+12+6+6+6+12+24 = 156 bits, so the 16-bit maximum vendor
        // id sits at 156 and the encoding flag at 172, which puts the bit field at 173.
        assertEquals(2011, reader.readBits16(ConsentField.V1_VENDOR_MAX_VENDOR_ID.offset(reader)));
        assertFalse(reader.readBooleanField(ConsentField.V1_VENDOR_IS_RANGE_ENCODING));
        // bit field: one bit per vendor, right after the encoding flag
        assertEquals(173, ConsentField.V1_VENDOR_BITRANGE_FIELD.offset(reader));
        assertEquals(2011, ConsentField.V1_VENDOR_BITRANGE_FIELD.size(reader));
        // The field ends in the bits 101, so its offset 2008 reads true and 2009 reads false.
        assertTrue(reader.readBoolean(173 + 2008));
        assertFalse(reader.readBoolean(173 + 2009));
    }

    @Test
    public void measuresRangeEncodedVendorAndRestrictionSections() {
        // v2 core: vendors as a 10-bit field, legitimate interests as a range, two restrictions
        put(2, 6).put(1, 36).put(2, 36).put(10, 12).put(2, 12).put(1, 6).put(4, 6).put(13, 6).put(50, 12)
                .put(2, 6).put(0, 1).put(0, 1).put(0, 12).put(0xFFF, 24).put(0, 24).put(0, 1).put(0, 12);
        put(10, 16).put(0, 1).put(0b1000000001, 10);
        put(5, 16).put(1, 1).put(1, 12).put(0, 1).put(5, 16);
        put(2, 12).put(1, 6).put(0, 2).put(1, 12).put(1, 1).put(3, 16).put(4, 16).put(2, 6).put(1, 2).put(0, 12);
        BitReader core = reader();
        // Ten bits follow the not-range flag and the 16-bit maximum id, and only those ten count
        // as the field's size.
        assertEquals(10, ConsentField.CORE_VENDOR_BITRANGE_FIELD.size(core));
        // A range field's size is its 12-bit entry count plus each entry; here that is one
        // single-id entry of a 1-bit flag and a 16-bit id.
        assertEquals(12 + 17, ConsentField.CORE_VENDOR_LI_BITRANGE_FIELD.size(core));
        int restrictions = ConsentField.CORE_PUB_RESTRICTION_SECTION.offset(core);
        assertEquals(ConsentField.CORE_NUM_PUB_RESTRICTION.offset(core), restrictions);
        assertEquals(2, core.readBits12(restrictions));
        // count, then per entry purpose (6) + type (2) + range section (count + entries)
        assertEquals(12 + (8 + 12 + 33) + (8 + 12), ConsentField.CORE_PUB_RESTRICTION_SECTION.size(core));
        // The section ends exactly at the last written bit, so its offset plus its size cover the
        // whole string.
        assertEquals(restrictions + 12 + 8 + 12 + 33 + 8 + 12, bits.length());
    }

    @Test
    public void iteratesTheSetIndexesInOrder() {
        BitSet set = new BitSet();
        set.set(9);
        set.set(1);
        set.set(5);
        List<Integer> seen = new ArrayList<>();
        for (int index : new BitMask(set)) {
            seen.add(index);
        }
        assertEquals(List.of(1, 5, 9), seen);
        assertFalse(BitMask.EMPTY.iterator().hasNext());
        try {
            BitMask.EMPTY.iterator().next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }
}
