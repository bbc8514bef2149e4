/*
 * Holds a media type string as given, with no parsing or checks.
 */
package http;

public final class MediaType {
    public final String value;

    public MediaType(String value) {
        this.value = value;
    }
}
