/*
 * Client whose newCall binds itself to the request and hands out HttpCall objects that share one
 * CallPool, recording each one in the pool's calls list.
 */
package net;

import android.text.TextUtils;

import http.BuiltRequest;
import http.HttpClient;
import http.Request;

public final class HttpCallFactory extends HttpClient {
    public final CallPool pool = new CallPool();

    public HttpCallFactory(HttpClient.Builder builder) {
        super(builder);
    }

    @Override
    public final HttpCall newCall(BuiltRequest request) {
        request.client = this;
        Request.Builder builder = request.builder;
        // Returns null when the URL is missing or its text is empty.
        if (builder.httpUrl != null) {
            if (!TextUtils.isEmpty(builder.httpUrl.getUrl().toString())) {
                HttpCall call = new HttpCall(request, pool);
                pool.calls.add(call);
                return call;
            }
        }
        return null;
    }
}
