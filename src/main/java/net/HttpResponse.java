/*
 * Presents a finished HttpURLConnection through the Response API; each accessor queries the
 * connection again rather than storing results.
 */
package net;

import http.Headers;
import http.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HttpResponse extends Response {

    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final Headers getHeaders() {
        // Builds a flat name, value, name, value array with one pair per header value;
        // Content-Range is dropped only on a 206 partial response.
        ArrayList<String> namesAndValues = new ArrayList<>();
        Iterator<Map.Entry<String, List<String>>> it = connection.getHeaderFields().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<String>> entry = it.next();
            for (String value : entry.getValue()) {
                if (!"Content-Range".equalsIgnoreCase(entry.getKey()) || getCode() != HttpURLConnection.HTTP_PARTIAL) {
                    namesAndValues.add(entry.getKey());
                    namesAndValues.add(value);
                }
            }
        }
        return new Headers(namesAndValues.toArray(new String[namesAndValues.size()]));
    }

    @Override
    public final boolean isSuccessful() {
        // The -1 that getCode returns when the status can't be read counts as unsuccessful.
        return getCode() >= 200 && getCode() < 300;
    }

    @Override
    public final void close() {
        try {
            // Closing the body also disconnects.
            getBody().close();
        } catch (Exception ignored) {
            // No body to close (an error status has no input stream): disconnect directly.
            connection.disconnect();
        }
    }

    @Override
    public final String readString() throws IOException {
        // Returns the reason phrase of the status line, such as OK, not the body text.
        return connection.getResponseMessage();
    }

    @Override
    public final ResponseBody getBody() {
        try {
            // Each call wraps a new ResponseBody around the connection's input stream; the result
            // is null when that stream can't be opened.
            return new ResponseBody(connection);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return "";
    }

    @Override
    public final int getCode() {
        try {
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        }
    }
}
