/*
 * Fetches the payload's "url" with the connection's default GET and records the status, the body
 * as UTF-8 text, its byte count and whether the status was 2xx. It then calls the listener with
 * the task, the message and the response headers, whether or not the download worked. The listener
 * runs on whichever thread ran this task.
 */
package app.ads2;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Downloads the address a controller message names ("url") and hands the result to its listener.
 */
public final class DownloadTask implements Runnable {
    public final AdMessage message;
    public final DownloadListener listener;
    public final String url;
    public boolean success;
    public int status;
    /**
     * The body stays empty unless a body is read, so a failed download reports "" with success
     * false.
     */
    public String body = "";
    public int size;

    public DownloadTask(AdMessage message, DownloadListener listener) {
        this.message = message;
        this.listener = listener;
        this.url = message.payload.getStringOrEmpty("url");
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        java.util.Map<String, java.util.List<String>> headers = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            status = connection.getResponseCode();
            headers = connection.getHeaderFields();
            // A status of 400 or above is read from the error stream, which can be null, so the
            // check below is needed. A 404, for example, still fills body with the error page.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] bytes = new byte[0];
            if (in != null) {
                bytes = ByteStreams.toByteArray(in);
                in.close();
            }
            size = bytes.length;
            body = new String(bytes, StandardCharsets.UTF_8);
            // Only 200 to 299 count as success. A 304 or a 404 gives success false even though its
            // body was read.
            success = status >= 200 && status < 300;
        } catch (IOException | RuntimeException e) {
            LogUtils.log("Download of " + url + " failed: " + e.toString(), 0, 1, false);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The listener is called outside the try so that it also hears of failures. headers is
        // null when the request failed before the response headers were read.
        listener.handleResponse(this, message, headers);
    }

    public interface DownloadListener {
        void handleResponse(DownloadTask task, AdMessage message, java.util.Map<String, java.util.List<String>> headers);
    }
}
