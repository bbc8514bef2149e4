/*
 * Collects query parameters for a base URL, then sends the resulting GET through the client's call
 * factory and reports back with the call and a ClientResponse holding the success flag and the
 * body text.
 */
package request;

import android.net.Uri;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import callback.RequestCallback;
import client.ClientResponse;
import client.HttpClient;
import http.BuiltRequest;
import http.Callback;
import http.Request;
import http.Response;
import net.HttpCall;
import net.ResponseBody;

/**
 * A GET to url with the added parameters appended as its query.
 */
public final class GetRequest {
    public final HttpClient client;
    /**
     * Insertion order is kept, so parameters appear in the query in the order added; adding a name
     * twice keeps only the last value, in the name's first position.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    public String url;

    public GetRequest(HttpClient client) {
        this.client = client;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public String buildUrl() {
        // url must be set before this runs.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // appendQueryParameter encodes each name and value, so a value of a b is sent as
            // a%20b.
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public void enqueue(final RequestCallback callback) {
        Request.Builder builder = new Request.Builder();
        builder.setUrl(buildUrl());
        builder.useGet();
        final HttpCall call = client.factory.newCall(new BuiltRequest(builder));
        // A null call is reported to the callback at once as an IOException with no call attached,
        // and nothing is sent.
        if (call == null) {
            callback.onFailure(null, new IOException("invalid url: " + url));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Response response) {
                boolean successful = response.isSuccessful();
                ResponseBody body = response.getBody();
                // A missing body becomes empty text; the body is read before the response is
                // closed.
                String text = body == null ? "" : body.string();
                response.close();
                callback.onResponse(call, new ClientResponse(successful, text));
            }
        });
    }
}
