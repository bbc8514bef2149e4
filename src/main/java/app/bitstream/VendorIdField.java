package app.bitstream;

/**
 * 非范围编码时读取最大供应商ID，否则按范围条目计算
 */
public final class VendorIdField implements ConsentField.FieldValue {
    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final Object read(final BitReader buf) {
        // A clear flag reads a 16-bit max vendor ID; a set flag reads the range section's length via readAt.
        final boolean isRangeEncoding = buf.readBooleanField(ConsentField.V1_VENDOR_IS_RANGE_ENCODING);
        if (!isRangeEncoding) {
            final int maxVendorId = buf.readBits16(ConsentField.V1_VENDOR_MAX_VENDOR_ID.offset(buf));
            return maxVendorId;
        } else {
            final int sectionLength = ConsentField.RangeSection.readAt(buf, ConsentField.V1_VENDOR_NUM_ENTRIES.offset(buf));
            return sectionLength;
        }
    }
}
