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

    public HttpResponse(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Override
    public final Headers getHeaders() {
        ArrayList arrayList = new ArrayList();
        Iterator it = connection.getHeaderFields().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            for (String str : (List<String>) entry.getValue()) {
                if (!"Content-Range".equalsIgnoreCase((String) entry.getKey()) || getCode() != 206) {
                    arrayList.add(entry.getKey());
                    arrayList.add(str);
                }
            }
        }
        return new Headers((String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    @Override
    public final boolean isSuccessful() {
        return getCode() >= 200 && getCode() < 300;
    }

    @Override
    public final void close() {
        try {
            getBody().close();
        } catch (Exception ignored) {
            // No body to close (an error status has no input stream): disconnect directly.
            connection.disconnect();
        }
    }

    @Override
    public final String readString() throws IOException {
        return connection.getResponseMessage();
    }

    @Override
    public final ResponseBody getBody() {
        try {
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
