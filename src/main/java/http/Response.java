/*
 * Abstract HTTP response exposing its status code, success check, headers and body; readString may
 * throw IOException, and close releases it as a Closeable.
 */
package http;

import java.io.Closeable;
import java.io.IOException;

public abstract class Response implements Closeable {
    public abstract net.ResponseBody getBody();

    @Override
    public abstract void close();

    public abstract int getCode();

    public abstract boolean isSuccessful();

    public abstract Headers getHeaders();

    public abstract String readString() throws IOException;
}
