/*
 * Creates an HttpURLConnection for a URL string and may throw IOException.
 */
package app.net;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface ConnectionFactory {
    HttpURLConnection newHttpURLConnection(String url) throws IOException;
}
