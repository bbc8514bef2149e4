package app.ads2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * Posts a JSON body gzip-compressed over a single HTTP connection per call.
 */
public final class GzipJsonPoster {
    public final URL url;

    public GzipJsonPoster(URL url) {
        this.url = url;
    }

    public final void post(String body) throws IOException {
        // Objects for the output stream
        GZIPOutputStream gzipOutputStream = null;
        DataOutputStream dataOutputStream = null;

        // Object for the connection
        HttpURLConnection urlConnection = null;

        // Marks that the data stream was closed normally so the finally block does not close it a
        // second time.
        boolean success = false;

        try {
            // Open the connection
            urlConnection = (HttpURLConnection) url.openConnection();

            // Set the request method
            urlConnection.setRequestMethod("POST");

            // Declare that the output stream is gzipped
            urlConnection.setRequestProperty("Content-Encoding", "gzip");

            urlConnection.setRequestProperty("Content-Type", "application/json");

            // Declare that the connection is used for input
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            // Gzip and write the data to the stream
            gzipOutputStream = new GZIPOutputStream(urlConnection.getOutputStream());
            dataOutputStream = new DataOutputStream(gzipOutputStream);
            // The body is encoded as UTF-8 before compression; the server must gunzip and decode
            // it the same way.
            dataOutputStream.write(body.getBytes(StandardCharsets.UTF_8));

            // Close the stream
            dataOutputStream.close();

            // The response code is read after the body is fully flushed, which forces the request
            // to be sent.
            success = true;

            // Read the response code
            urlConnection.getResponseCode();
        } finally {
            // If the stream was opened but not closed, close the stream
            if (dataOutputStream != null && !success) {
                dataOutputStream.close();
            }

            // Close the gzipped output stream
            if (gzipOutputStream != null) {
                gzipOutputStream.close();
            }

            // Close the connection
            if (urlConnection != null) {
                // getInputStream can throw on an error status, so a failed response raises from
                // inside finally; it is read only once the body was sent, so a failed write is not
                // hidden, and the connection is disconnected either way.
                try {
                    if (success && urlConnection.getInputStream() != null) {
                        urlConnection.getInputStream().close();
                    }
                } finally {
                    urlConnection.disconnect();
                }
            }
        }
    }
}
