/*
 * Reads a flag bit at the condition field's offset. A clear flag returns a 16-bit number at the
 * fallback field's offset; a set flag returns RangeSection.readAt's result for the bits just after
 * the flag. It reports itself cacheable.
 */
package app.bitstream;

/**
 * 备选结构（offset + fallback）
 */
public final class ConditionalField implements ConsentField.FieldValue {

    /**
     * condition field
     */
    public final ConsentField condition;


    /**
     * fallback field
     */
    public final ConsentField fallback;

    public ConditionalField(final ConsentField condition, final ConsentField fallback) {
        this.condition = condition;
        this.fallback = fallback;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final Object read(final BitReader buf) {

        final int offset = condition.offset(buf);
        // Both offsets are resolved before the flag is read, so the fallback offset is computed
        // even when the range branch is taken.
        final int fallbackOffset = fallback.offset(buf);

        final boolean isRangeEncoding = buf.readBoolean(offset);
        if (!isRangeEncoding) {
            final int maxVendorId = buf.readBits16(fallbackOffset);
            return maxVendorId;
        } else {
            // Range data begins one bit after the flag.
            return ConsentField.RangeSection.readAt(buf, offset + 1);
        }
    }
}
