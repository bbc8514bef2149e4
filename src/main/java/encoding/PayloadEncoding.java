package encoding;

/**
 * The named encoding of an event payload, e.g. "proto".
 */
public final class PayloadEncoding {
    /**
     * The name is kept as given and not checked against known encodings.
     */
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
