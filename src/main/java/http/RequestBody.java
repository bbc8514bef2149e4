/*
 * Carries a body as either text (kind 1) or bytes (kind 2) together with its media type; the empty
 * constructor leaves kind 0 and every field null.
 */
package http;

public class RequestBody {
    public MediaType contentType;
    public int kind;
    public String text;
    public byte[] data;

    public RequestBody() {
    }

    public RequestBody(MediaType contentType,String text) {
        this.contentType = contentType;
        this.text = text;
        this.kind = 1;
    }

    public RequestBody(MediaType contentType, byte[] data) {
        this.contentType = contentType;
        this.data = data;
        this.kind = 2;
    }
}
