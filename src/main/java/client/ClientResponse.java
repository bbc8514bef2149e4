package client;

/**
 * A finished response: whether its code was 2xx, and its body text.
 */
public final class ClientResponse {
    /**
     * True only for a 2xx code; the body is kept either way.
     */
    public final boolean successful;
    public final String body;

    public ClientResponse(boolean successful, String body) {
        this.successful = successful;
        this.body = body;
    }
}
