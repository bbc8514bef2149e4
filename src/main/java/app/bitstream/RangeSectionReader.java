/*
 * Returns the bit length of a restriction section starting at the base field. The section is a
 * 12-bit entry count, then for each entry the purpose ID and restriction type sizes plus whatever
 * RangeSection.readAt returns for the data that follows.
 */
package app.bitstream;

/**
 * 计算限制条目段的总位长度
 */
public final class RangeSectionReader implements ConsentField.FieldValue {

    /**
     * 段起始字段
     */
    public final ConsentField baseField;

    public RangeSectionReader(final ConsentField baseField) {
        this.baseField = baseField;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final Object read(final BitReader buf) {
        final int base = baseField.offset(buf);
        //读取12bit数字，即条目数目
        final int numRestrictions = buf.readBits12(base);
        int dataOffset = base + ConsentField.CORE_NUM_PUB_RESTRICTION.size(buf);
        // With a count of 0 the loop is skipped, and the result is just the size of the count
        // field.
        for (int i = 0; i < numRestrictions; i++) {
            dataOffset += ConsentField.PURPOSE_ID.size(buf);
            dataOffset += ConsentField.RESTRICTION_TYPE.size(buf);

            // readAt's result is added as a bit length, which moves dataOffset to the start of the
            // next entry.
            dataOffset += ConsentField.RangeSection.readAt(buf, dataOffset);
        }
        //相对段起始的总长度
        return dataOffset - base;
    }

}
