/*
 * Drives HTTP calls against a local server that records, in seen, one string per request: method,
 * path, X-Tag values, content type and body. The server replies with a, a newline and b, using 404
 * for /missing, 206 for /part and 200 for everything else. A helper builds each call with a
 * connect timeout, interceptors and a POST request. The call then runs either asynchronously
 * through enqueue or directly through getResponseWithInterceptors.
 */
package net;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;

import http.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HttpCallTest {
    private final List<String> seen = new ArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port, which is then read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            seen.add(exchange.getRequestMethod() + path + exchange.getRequestHeaders().get("X-Tag")
                    + exchange.getRequestHeaders().getFirst("Content-Type") + new String(exchange.getRequestBody().readAllBytes()));
            exchange.getResponseHeaders().add("Content-Range", "bytes 0-1/2");
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : path.equals("/part") ? 206 : 200, 0);
            exchange.getResponseBody().write("a\nb".getBytes());
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * The helper sets POST, yet a request with a null body goes out as GET, as the /part request
     * shows.
     */
    private static HttpCall call(String url, RequestBody body, Interceptor... interceptors) {
        HttpClient.Builder settings = new HttpClient.Builder();
        settings.connectTimeout = 5;
        settings.connectTimeoutUnit = TimeUnit.SECONDS;
        settings.interceptors.addAll(Arrays.asList(interceptors));
        Request.Builder builder = new Request.Builder();
        builder.setUrl(url);
        builder.method = "POST";
        builder.requestBody = body;
        return new HttpCallFactory(settings).newCall(new BuiltRequest(builder));
    }

    /**
     * A capacity of one is enough since a callback delivers a single outcome. poll returns null if
     * nothing arrives within ten seconds.
     */
    private static Object enqueue(HttpCall call) throws InterruptedException {
        BlockingQueue<Object> outcome = new ArrayBlockingQueue<>(1);
        call.enqueue(new Callback() {
            public void onFailure(IOException e) { outcome.add(e); }
            public void onResponse(Response response) { outcome.add(response); }
        });
        return outcome.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void sendsRequestsThroughTheInterceptors() throws Exception {
        // The interceptor rebuilds the request with /x replaced by /ok, so the server sees /ok.
        HttpCall post = call(base + "/x", new RequestBody(new MediaType("text/json"), "{}"), chain -> {
            Request.Builder changed = new Request.Builder(((ChainImpl) chain).request);
            changed.setUrl(changed.httpUrl.url.replace("/x", "/ok"));
            return chain.proceed(new BuiltRequest(changed));
        });
        ((BuiltRequest) post.request).builder.addHeader("X-Tag", "1");
        ((BuiltRequest) post.request).builder.addHeader("X-Tag", "2");
        Response ok = (Response) enqueue(post);
        assertEquals("POST/ok[1, 2]text/json{}", seen.get(0));
        assertTrue(ok.isSuccessful());
        // Reading the body gives a newline after each of its two lines, one more newline than the
        // server sent.
        assertEquals("a\nb\n", ok.getBody().string());
        enqueue(call(base + "/ok", new RequestBody(new MediaType("app/bin"), "hi".getBytes())));
        assertEquals("POST/oknullapp/binhi", seen.get(1));

        Response part = call(base + "/part", null).getResponseWithInterceptors();
        assertEquals("GET/partnullnull", seen.get(2));
        assertEquals(206, part.getCode());
        // The Content-Range header the server sends is absent from this 206 response's headers.
        assertNull(part.getHeaders().get("Content-Range"));
        Response missing = call(base + "/missing", null).getResponseWithInterceptors();
        assertEquals(404, missing.getCode());
        assertFalse(missing.isSuccessful());
    }

    @Test
    public void failuresReachTheCallback() throws Exception {
        // A URL that cannot be parsed yields no call at all.
        assertNull(call("no url", null));
        // A pool of one with a second call made: the first to run counts both and is turned away.
        HttpCall first = call(base, null);
        first.pool.setPoolSize(1);
        first.pool.getQueue().add(call(base, null));
        assertEquals("response is null", ((IOException) enqueue(first)).getMessage());
        assertTrue(seen.isEmpty() && first.pool.getPending().isEmpty());
        // An interceptor that throws before the network leaves no pending call behind.
        HttpCall thrown = call(base, null, chain -> { throw new IOException("no"); });
        assertThrows(IOException.class, thrown::getResponseWithInterceptors);
        assertTrue(thrown.pool.getPending().isEmpty());
        // With the server stopped, the connection fails and the error arrives through onFailure.
        server.stop(0);
        assertTrue(enqueue(call(base, null)) instanceof IOException);
    }
}
