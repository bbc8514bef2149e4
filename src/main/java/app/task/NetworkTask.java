/*
 * Downloads the bytes at the request's address, stores them in the memory cache and then the disk
 * cache under the key, and enqueues DecodeTask; a non-200 HTTP reply enqueues ErrorTask instead,
 * and I/O failures are thrown out of execute.
 */
package app.task;

import app.image.ImageRequest;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches the bytes from the address, keeps them in the memory and disk caches and hands them to
 * the decoder. A failed fetch ends the load with an error.
 */
public final class NetworkTask extends RequestTask {
    public final String key;

    public NetworkTask(String key) {
        this.key = key;
    }

    @Override
    public String getName() {
        return "net";
    }

    @Override
    public void execute(ImageRequest request) throws IOException {
        URLConnection connection = new URL(request.uri).openConnection();
        // A zero or negative timeout leaves the connection's own defaults.
        if (request.timeoutMs > 0) {
            connection.setConnectTimeout(request.timeoutMs);
            connection.setReadTimeout(request.timeoutMs);
        }
        // Non-HTTP connections report no status, so they are treated as 200.
        int status = 200;
        if (connection instanceof HttpURLConnection) {
            status = ((HttpURLConnection) connection).getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                ((HttpURLConnection) connection).disconnect();
                // The status becomes the error code, e.g. 404 gives code 404 with "http status
                // 404".
                request.enqueue(new ErrorTask(status, "http status " + status, null));
                return;
            }
        }
        byte[] bytes;
        InputStream in = connection.getInputStream();
        try {
            bytes = ByteStreams.toByteArray(in);
        } finally {
            // Closed in finally so a failed read does not leave the stream open.
            in.close();
        }
        request.cacheManager.getMemoryCache(request.cacheDirectory).put(key, bytes);
        request.cacheManager.getDiskCache(request.cacheDirectory).put(key, bytes);
        request.enqueue(new DecodeTask(key, bytes, false, status));
    }
}
