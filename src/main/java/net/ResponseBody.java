/*
 * Holds the readable body of one connection. Construction acquires the input stream, and close
 * releases both the stream and the connection while ignoring any failure.
 */
package net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ResponseBody implements Closeable {
    public final HttpURLConnection connection;
    public final ResponseInputStream stream;

    public ResponseBody(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        // Throws when the connection has no input stream, which HttpResponse.getBody turns into
        // null.
        stream = new ResponseInputStream(connection.getInputStream(), connection);
    }

    @Override
    public final void close() {
        try {
            stream.close();
            connection.disconnect();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the whole body using the platform default charset and appends a newline after every
     * line, then closes. Any failure closes too and yields an empty string.
     */
    public final String string() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    // readLine drops line ends, so "a\r\nb" comes back as "a\nb\n".
                    stringBuffer.append(line + "\n");
                } else {
                    String response = stringBuffer.toString();
                    // Closing here releases the connection as soon as the text has been read.
                    close();
                    return response;
                }
            }
        } catch (Exception e) {
            close();
            return "";
        }
    }
}
