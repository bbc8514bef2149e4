package http;

/**
 * Stores the given string as it is, without parsing or checking it.
 */
public final class Url {
    public final String value;

    public Url(String str) {
        this.value = str;
    }
}
