package http;

/**
 * Kind 1 is a text body and kind 2 a byte body; the no-argument constructor leaves kind 0 with no
 * content.
 */
public class RequestBody {
    public Url url;
    public int kind;
    public String text;
    public byte[] data;

    public RequestBody() {
    }

    public RequestBody(Url url,String text) {
        this.url = url;
        this.text = text;
        this.kind = 1;
    }

    public RequestBody(Url url, byte[] data) {
        this.url = url;
        this.data = data;
        this.kind = 2;
    }
}
