/*
 * Wraps a connection's input stream so that closing the stream also disconnects the connection.
 * Each method forwards to the wrapped stream while it is open. After close has cleared both
 * fields, the methods return 0 or false, or do nothing, instead of touching the released objects.
 */
package net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ResponseInputStream extends InputStream {
    public InputStream inputStream;
    public HttpURLConnection connection;

    public ResponseInputStream(InputStream inputStream, HttpURLConnection connection) {
        this.inputStream = inputStream;
        this.connection = connection;
    }

    @Override
    public final int available() throws IOException {
        if (this.inputStream != null) {
            return this.inputStream.available();
        }
        return 0;
    }

    /**
     * Each resource is nulled right after its release, so a repeated close does nothing; the
     * stream is closed before the connection is dropped.
     */
    @Override
    public final void close() throws IOException {
        if (this.inputStream != null) {
            this.inputStream.close();
            this.inputStream = null;
        }
        if (this.connection != null) {
            this.connection.disconnect();
            this.connection = null;
        }
    }

    @Override
    public final synchronized void mark(int readLimit) {
        if (this.inputStream != null) {
            this.inputStream.mark(readLimit);
        }
    }

    @Override
    public final boolean markSupported() {
        // Once closed, the stream reports no mark support.
        if (this.inputStream != null) {
            return this.inputStream.markSupported();
        }
        return false;
    }

    @Override
    public final int read() throws IOException {
        if (this.inputStream != null) {
            return this.inputStream.read();
        }
        return 0;
    }

    @Override
    public final void reset() throws IOException {
        if (this.inputStream != null) {
            this.inputStream.reset();
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        if (this.inputStream != null) {
            // Returns the count the wrapped stream actually skipped, which may be fewer than
            // requested.
            return this.inputStream.skip(count);
        }
        return 0;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        if (this.inputStream != null) {
            return this.inputStream.read(buffer);
        }
        return 0;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.inputStream != null) {
            return this.inputStream.read(buffer, offset, length);
        }
        return 0;
    }
}
