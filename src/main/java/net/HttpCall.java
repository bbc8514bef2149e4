/*
 * Runs one HTTP request over HttpURLConnection, either directly or through the client's
 * interceptors, and tracks itself in a shared pool. enqueue hands work to the pool's executor,
 * which calls getResponseWithInterceptors. That method moves the call from the pool's queue to its
 * pending set, applies a concurrency limit, then runs the interceptor chain whose last link is
 * execute. execute builds the connection from the BuiltRequest builder (URL, headers, timeouts,
 * method, body), sends it and wraps the connection in an HttpResponse. A null response means the
 * call was refused or cancelled.
 */
package net;

import android.text.TextUtils;

import http.BuiltRequest;
import http.Callback;
import http.FontLoader;
import http.HttpClient;
import http.Interceptor;
import http.Request;
import http.RequestBody;
import http.Response;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpCall implements Cloneable {
    /**
     * Starts false and is read before sending and again once the status arrives; nothing in this
     * class sets it.
     */
    public final AtomicBoolean canceled = new AtomicBoolean(false);
    public final Request request;
    public final FontLoader pool;

    public HttpCall(Request request, FontLoader pool) {
        this.request = request;
        this.pool = pool;
    }

    /**
     * True only for a POST whose body kind is 1 and whose text is non-empty; the method comparison
     * ignores case, so "post" counts.
     */
    public final boolean hasStringBody(Request request, RequestBody requestBody) {
        if (requestBody != null && request != null && "POST".equalsIgnoreCase(((BuiltRequest) request).builder.method)) {
            if (requestBody.kind != 1) {
                return false;
            } else {
                return !TextUtils.isEmpty(requestBody.text);
            }
        } else {
            return false;
        }
    }

    /**
     * The request must be a BuiltRequest; any failure, including that cast, drops the connection
     * and becomes an IOException carrying only the original message.
     */
    public final HttpResponse execute(Request request) throws IOException {
        HttpURLConnection connection = null;
        try {
            BuiltRequest builtRequest = (BuiltRequest) request;
            connection = (HttpURLConnection) (new URL(builtRequest.builder.httpUrl.getUrl().toString())).openConnection();
            // A header name mapped to several values is sent once per value, because
            // addRequestProperty appends rather than replaces.
            if (builtRequest.builder.headers != null && builtRequest.builder.headers.size() > 0) {
                Iterator entryIterator = builtRequest.builder.headers.entrySet().iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry header = (Map.Entry) entryIterator.next();
                    Iterator valueIterator = ((List) header.getValue()).iterator();

                    while (valueIterator.hasNext()) {
                        String s = (String) valueIterator.next();
                        connection.addRequestProperty((String) header.getKey(), s);
                    }
                }
            }

            HttpClient httpClient = request.client;
            if (httpClient != null) {
                TimeUnit connectTimeoutUnit = httpClient.connectTimeoutUnit;
                if (connectTimeoutUnit != null) {
                    // Timeouts are converted to milliseconds and cast to int, so 30 SECONDS
                    // becomes 30000; with no client or no unit the connection keeps its defaults.
                    connection.setConnectTimeout((int) connectTimeoutUnit.toMillis(httpClient.connectTimeout));
                }

                if (request.client.readTimeoutUnit != null) {
                    connection.setReadTimeout((int) request.client.readTimeoutUnit.toMillis(request.client.readTimeout));
                }
            }

            // Without a body the method is forced to GET, whatever the builder's method says.
            if (builtRequest.builder.requestBody == null) {
                connection.setRequestMethod("GET");
            } else {
                // An explicit Content-Type header takes precedence; the lookup is an exact key
                // match.
                if (!this.hasContentType(builtRequest) && builtRequest.builder.requestBody.contentType != null) {
                    connection.addRequestProperty("Content-Type", builtRequest.builder.requestBody.contentType.value);
                }

                connection.setRequestMethod(builtRequest.builder.method);
                // Only POST writes a body, and binary data is checked before text; with neither,
                // the stream is opened and closed empty.
                if ("POST".equalsIgnoreCase(builtRequest.builder.method)) {
                    connection.setDoOutput(true);
                    OutputStream outputStream = connection.getOutputStream();

                    if (this.hasBinaryBody(builtRequest, builtRequest.builder.requestBody)) {
                        outputStream.write(builtRequest.builder.requestBody.data);
                    } else if (this.hasStringBody(builtRequest, builtRequest.builder.requestBody)) {
                        // getBytes uses the platform default charset.
                        outputStream.write(builtRequest.builder.requestBody.text.getBytes());
                    }

                    outputStream.flush();
                    outputStream.close();
                }
            }

            connection.connect();
            // Reading the status waits for the reply before the cancel check, so a call cancelled
            // while in flight returns null instead of a response.
            connection.getResponseCode();
            if (this.canceled.get()) {
                connection.disconnect();
                return null;
            }
            return new HttpResponse(connection);
        } catch (Exception ex) {
            if (connection != null) {
                connection.disconnect();
            }
            throw new IOException(ex.getMessage());
        } finally {
            // Runs on success, failure and cancel alike, so the call stops counting as pending
            // once execute ends.
            pool.getPending().remove(this);
        }
    }

    /**
     * Checks only the builder's headers map, not properties already set on the connection.
     */
    public final boolean hasContentType(Request request) {
        BuiltRequest builtRequest = (BuiltRequest) request;
        if (builtRequest.builder.headers == null) {
            return false;
        } else {
            return builtRequest.builder.headers.containsKey("Content-Type");
        }
    }

    /**
     * True only for a POST whose body kind is 2 and whose data holds at least one byte.
     */
    public final boolean hasBinaryBody(Request request, RequestBody requestBody) {
        if (requestBody != null && request != null && "POST".equalsIgnoreCase(((BuiltRequest) request).builder.method)) {
            return requestBody.kind != 2 ? false : (requestBody.data != null && requestBody.data.length > 0);
        }
        return false;
    }

    /**
     * Returns null without sending when the pool limit is exceeded or the call is cancelled; any
     * Throwable from the interceptors or execute is rethrown as an IOException with just its
     * message.
     */
    public final Response getResponseWithInterceptors() throws IOException {
        pool.getQueue().remove(this);
        pool.getPending().add(this);
        int queued = pool.getQueue().size();
        // The pending count already includes this call: with priority 4, 1 queued and 3 pending, 4
        // <= 4 and it runs; one more pending makes 5, and it returns null.
        if (queued + pool.getPending().size() <= pool.getPriority() && !this.canceled.get()) {
            try {
                HttpClient httpClient = request.client;

                // The client's list is copied, so the terminal interceptor appended below never
                // enters the client's own list; without client interceptors the request goes
                // straight to execute.
                if (httpClient != null && httpClient.interceptors != null && httpClient.interceptors.size() > 0) {
                    // 创建拦截器集合
                    ArrayList<Interceptor> interceptors = new ArrayList<>(request.client.interceptors);

                    // 添加一个[实际的请求]拦截器（请求网络的执行方法）
                    interceptors.add(new Interceptor() {
                        @Override
                        public final Response intercept(Chain chain) throws IOException {
                            // Reads the chain's current request, which proceed replaces, so
                            // interceptors earlier in the chain decide the request that is
                            // actually sent.
                            Request nextRequest = ((ChainImpl) chain).request;
                            return HttpCall.this.execute(nextRequest);
                        }
                    });

                    // 创建一个拦截器Chain对象
                    Interceptor.Chain chain = new ChainImpl(interceptors, request);

                    // 将责任链向下传递
                    return interceptors.get(0).intercept(chain);
                }

                return this.execute(request);
            } catch (Throwable e) {
                throw new IOException(e.getMessage());
            } finally {
                // An interceptor may answer or throw without reaching execute.
                pool.getPending().remove(this);
            }
        } else {
            // A refused call is still taken out of pending, because it was added above.
            pool.getPending().remove(this);
            return null;
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Gives a new, uncancelled call for the same request and pool; unlike newCall, it is not
        // added to the pool's calls list.
        return new HttpCall(this.request, this.pool);
    }

    /**
     * Returns at once, and the callback runs on an executor thread: onFailure for a null result or
     * an IOException, otherwise onResponse.
     */
    public final void enqueue(Callback callback) {
        this.pool.getExecutor().submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    Response response = HttpCall.this.getResponseWithInterceptors();
                    if (response == null) {
                        callback.onFailure(new IOException("response is null"));
                    } else {
                        callback.onResponse(response);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    callback.onFailure(ex);
                }
            }
        });
    }
}
