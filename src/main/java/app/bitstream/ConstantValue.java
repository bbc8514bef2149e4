/*
 * A field value that always returns the int given at construction and reports itself not
 * cacheable.
 */
package app.bitstream;

/**
 * 固定值
 */
public final class ConstantValue implements ConsentField.FieldValue {
    public final int value;

    public ConstantValue(final int value) {
        this.value = value;
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final Object read(final BitReader buf) {
        return this.value;
    }
}
