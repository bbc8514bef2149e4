/*
 * An offset value that always reads as 0 and reports itself not cacheable.
 */
package app.bitstream;

/**
 * 恒为0的字段值
 */
public final class ZeroValue implements  ConsentField.OffsetValue{
    public final int value = 0;

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final Object read(final BitReader buf) {
        return value;
    }
}
