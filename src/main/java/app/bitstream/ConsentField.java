/*
 * Describes the bit layout of TCF consent strings. Each constant finds its start bit and bit
 * length in one of three ways: a fixed number, the end of the constant before it, or a value read
 * from the data. offset and size go through the reader's cache via getOrCompute, passing the
 * matching FieldValue's read as the way to compute the value.
 */
package app.bitstream;

/**
 * 同意字符串（TCF v1 / v2 核心段）的字段定义：每个字段的起始位（offset）和位长度（size）
 */
public enum ConsentField {
    // TCF v1
    V1_VERSION(new ZeroValue(), new ConstantValue(6)),
    /**
     * For example, if V1_VERSION starts at bit 0, its 6 bits end at bit 6, so V1_CREATED begins at
     * bit 6 and V1_LAST_UPDATED at bit 42.
     */
    V1_CREATED(36),
    V1_LAST_UPDATED(36),
    V1_CMP_ID(12),
    V1_CMP_VERSION(12),
    V1_CONSENT_SCREEN(6),
    V1_CONSENT_LANGUAGE(12),
    V1_VENDOR_LIST_VERSION(12),
    V1_PURPOSES_ALLOW(24),
    V1_VENDOR_MAX_VENDOR_ID(16),
    V1_VENDOR_IS_RANGE_ENCODING(1),
    V1_VENDOR_DEFAULT_CONSENT(1),
    V1_VENDOR_NUM_ENTRIES(12),
    V1_VENDOR_BITRANGE_FIELD(new OffsetFieldValue(V1_VENDOR_IS_RANGE_ENCODING), new VendorIdField()),

    // TCF v2 core segment
    CORE_VERSION(new ZeroValue(), new ConstantValue(6)),
    CORE_CREATED(36),
    CORE_LAST_UPDATED(36),
    CORE_CMP_ID(12),
    CORE_CMP_VERSION(12),
    CORE_CONSENT_SCREEN(6),
    CORE_CONSENT_LANGUAGE(12),
    CORE_VENDOR_LIST_VERSION(12),
    CORE_TCF_POLICY_VERSION(6),
    CORE_IS_SERVICE_SPECIFIC(1),
    CORE_USE_NON_STANDARD_STACKS(1),
    CORE_SPECIAL_FEATURE_OPT_INS(12),
    CORE_PURPOSES_CONSENT(24),
    CORE_PURPOSES_LI_TRANSPARENCY(24),
    CORE_PURPOSE_ONE_TREATMENT(1),
    CORE_PUBLISHER_CC(12),
    CORE_VENDOR_MAX_VENDOR_ID(16),
    CORE_VENDOR_IS_RANGE_ENCODING(1),
    /**
     * ConditionalField derives this length from the encoding flag and the max vendor ID, so the
     * start of every later core field moves with the data.
     */
    CORE_VENDOR_BITRANGE_FIELD(new ConditionalField(CORE_VENDOR_IS_RANGE_ENCODING, CORE_VENDOR_MAX_VENDOR_ID)),
    CORE_VENDOR_LI_MAX_VENDOR_ID(16),
    CORE_VENDOR_LI_IS_RANGE_ENCODING(1),
    CORE_VENDOR_LI_BITRANGE_FIELD(new ConditionalField(CORE_VENDOR_LI_IS_RANGE_ENCODING, CORE_VENDOR_LI_MAX_VENDOR_ID)),
    CORE_NUM_PUB_RESTRICTION(12),
    // 整个限制段（含12位条目数）
    CORE_PUB_RESTRICTION_SECTION(new OffsetFieldValue(CORE_VENDOR_LI_BITRANGE_FIELD), new RangeSectionReader(CORE_NUM_PUB_RESTRICTION)),

    // 限制条目内的字段（相对条目起始）
    PURPOSE_ID(new ZeroValue(), new ConstantValue(6)),
    /**
     * RESTRICTION_TYPE follows PURPOSE_ID, so within a restriction entry it takes bits 6 and 7.
     */
    RESTRICTION_TYPE(2);

    /**
     * 起始位
     */
    public final FieldValue offsetValue;

    /**
     * 位长度
     */
    public final FieldValue sizeValue;

    ConsentField(final int size) {
        this(new ConstantValue(size));
    }

    /**
     * Inserting or reordering constants built this way shifts the start of every later field that
     * relies on the preceding one.
     */
    ConsentField(final FieldValue size) {
        // 紧接在前一个常量之后
        this.offsetValue = new PrecedingFieldValue(this);
        this.sizeValue = size;
    }

    ConsentField(final FieldValue offset, final FieldValue size) {
        this.offsetValue = offset;
        this.sizeValue = size;
    }

    /**
     * 起始位或长度要读数据时才缓存
     */
    public boolean isCacheable() {
        return offsetValue.isCacheable() || sizeValue.isCacheable();
    }

    public int offset(final BitReader buf) {
        // offsetCache and sizeCache are kept apart, so a field's start and its length are stored
        // under the same key without clashing.
        return buf.cache.getOrCompute(this, buf.cache.offsetCache, offsetValue::read);
    }

    public int size(final BitReader buf) {
        return buf.cache.getOrCompute(this, buf.cache.sizeCache, sizeValue::read);
    }

    /**
     * 由读取器算出的字段值（起始位或长度）
     */
    public interface FieldValue {
        boolean isCacheable();

        Object read(BitReader buf);
    }

    /**
     * 起始位
     */
    public interface OffsetValue extends FieldValue {
    }

    /**
     * 由其他字段末尾得出的起始位
     */
    public abstract static class FieldEndValue implements FieldValue {
        public abstract Integer get(BitReader buf);

        @Override
        public Object read(final BitReader buf) {
            return get(buf);
        }
    }

    /**
     * 范围编码段：12位条目数，每个条目1位标记，单个ID 16位，范围（起止ID）32位
     */
    public static final class RangeSection {
        /**
         * @return 段的总位长度（含12位条目数）
         */
        public static int readAt(final BitReader buf, final int offset) {
            final int numEntries = buf.readBits12(offset);
            int pos = offset + 12;
            for (int i = 0; i < numEntries; i++) {
                // An entry's position depends on every entry before it, so the entries must be
                // walked in order to reach the end of the section.
                final boolean isRange = buf.readBoolean(pos);
                pos += isRange ? 33 : 17;
            }
            // For example, with two entries, one single ID and one range, the length is 12 + 17 +
            // 33 = 62 bits.
            return pos - offset;
        }
    }
}
