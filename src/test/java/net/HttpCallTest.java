package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import http.BuiltRequest;
import http.Callback;
import http.HttpClient;
import http.Request;
import http.RequestBody;
import http.Response;
import http.Url;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HttpCallTest {
    private HttpServer server;
    private String base;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            seen.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().get("X-Tag") + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "line1\nline2".getBytes(StandardCharsets.UTF_8);
            int code = path.equals("/missing") ? 404 : path.equals("/partial") ? 206 : 200;
            exchange.getResponseHeaders().add("Content-Range", "bytes 0-10/20");
            exchange.getResponseHeaders().add("X-Served", "yes");
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static HttpCallFactory client(boolean rewrite) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.connectTimeout = 5;
        builder.connectTimeoutUnit = TimeUnit.SECONDS;
        if (rewrite) {
            // The interceptor sends the request on to another path.
            builder.interceptors.add(chain -> {
                Request.Builder changed = new Request.Builder(((ChainImpl) chain).request);
                changed.setUrl(changed.httpUrl.url.replace("/x", "/ok"));
                return chain.proceed(new BuiltRequest(changed));
            });
        }
        return new HttpCallFactory(builder);
    }

    private static Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder();
        builder.setUrl(url);
        return builder;
    }

    /** Enqueues the call and waits for what reaches its callback: a Response or an IOException. */
    private static Object enqueue(HttpCall call) throws InterruptedException {
        BlockingQueue<Object> outcome = new ArrayBlockingQueue<>(1);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(IOException e) {
                outcome.add(e);
            }

            @Override
            public void onResponse(Response response) {
                outcome.add(response);
            }
        });
        Object result = outcome.poll(10, TimeUnit.SECONDS);
        assertNotNull(result);
        return result;
    }

    @Test
    public void postAndGetThroughInterceptors() throws Exception {
        Request.Builder post = request(base + "/x");
        post.addHeader("X-Tag", "1");
        post.addHeader("X-Tag", "2");
        post.method = "POST";
        post.requestBody = new RequestBody(new Url("application/json"), "{\"a\":1}");
        HttpResponse response = (HttpResponse) enqueue(client(true).newCall(new BuiltRequest(post)));
        assertEquals("POST /ok [1, 2] application/json {\"a\":1}", seen.get(0));
        assertEquals(200, response.getCode());
        assertTrue(response.isSuccessful());
        assertEquals("yes", response.getHeaders().get("X-Served"));
        assertEquals("bytes 0-10/20", response.getHeaders().get("Content-Range"));
        assertEquals("line1\nline2\n", response.getBody().string());

        Request.Builder bytes = request(base + "/ok");
        bytes.method = "POST";
        bytes.requestBody = new RequestBody(new Url("application/octet-stream"), new byte[]{'h', 'i'});
        enqueue(client(false).newCall(new BuiltRequest(bytes)));
        assertEquals("POST /ok null application/octet-stream hi", seen.get(1));

        // Without interceptors the call is sent as it is; a 206 reply hides its Content-Range.
        Response partial = client(false).newCall(new BuiltRequest(request(base + "/partial"))).getResponseWithInterceptors();
        assertEquals("GET /partial null null ", seen.get(2));
        assertEquals(206, partial.getCode());
        assertTrue(partial.isSuccessful());
        assertNull(partial.getHeaders().get("Content-Range"));
        assertEquals("yes", partial.getHeaders().get("X-Served"));
        partial.close();

        Response missing = client(true).newCall(new BuiltRequest(request(base + "/missing"))).getResponseWithInterceptors();
        assertEquals(404, missing.getCode());
        assertFalse(missing.isSuccessful());
        assertNull(missing.getBody());
    }

    @Test
    public void failuresReachTheCallback() throws Exception {
        assertNull(client(false).newCall(new BuiltRequest(request("no url"))));

        // A pool of one with two calls made: the first to run counts both and is turned away.
        HttpCallFactory small = client(false);
        small.pool.setPoolSize(1);
        HttpCall first = small.newCall(new BuiltRequest(request(base + "/ok")));
        small.newCall(new BuiltRequest(request(base + "/ok")));
        assertEquals("response is null", ((IOException) enqueue(first)).getMessage());
        assertTrue(seen.isEmpty());
        assertTrue(small.pool.getPending().isEmpty());

        server.stop(0);
        HttpCall refused = client(false).newCall(new BuiltRequest(request(base + "/ok")));
        assertTrue(enqueue(refused) instanceof IOException);
        assertTrue(refused.client.getPending().isEmpty());
    }
}
