/*
 * Computes the end position of the ConsentField declared just before the one passed in, as that
 * field's offset plus size, and takes its cacheability from that earlier field.
 */
package app.bitstream;

/**
 * 前一字段的末尾offset
 */
public final class PrecedingFieldValue extends ConsentField.FieldEndValue {
    public final ConsentField previous;

    public PrecedingFieldValue(final ConsentField previous) {
        this.previous = previous;
    }

    @Override
    public final boolean isCacheable() {
        // ordinal() - 1 picks the previous enum constant; passing the first constant gives index
        // -1 and throws ArrayIndexOutOfBoundsException.
        final ConsentField previousField = ConsentField.values()[previous.ordinal() - 1];
        return previousField.isCacheable();
    }

    @Override
    public final Integer get(final BitReader buf) {
        final ConsentField previousField = ConsentField.values()[previous.ordinal() - 1];
        return previousField.offset(buf) + previousField.size(buf);
    }
}
