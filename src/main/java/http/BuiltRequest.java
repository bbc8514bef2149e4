/*
 * Wraps a Request.Builder as a Request so that Builder's copy constructor can read the builder
 * back out.
 */
package http;

public final class BuiltRequest extends Request {
    public final Request.Builder builder;

    public BuiltRequest(Request.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final String toString() {
        return "";
    }
}
