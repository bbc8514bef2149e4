/*
 * Computes the bit position just past a given field as that field's offset plus its size, and is
 * cacheable only when that field is.
 */
package app.bitstream;

/**
 * 指定字段的末尾offset
 */
public final class OffsetFieldValue extends ConsentField.FieldEndValue {
    public final ConsentField previous;

    public final boolean isCacheable() {
        return previous.isCacheable();
    }

    public final Integer get(final BitReader buf) {
        return previous.offset(buf) + previous.size(buf);
    }

    public OffsetFieldValue(final ConsentField previous) {
        this.previous = previous;
    }
}
