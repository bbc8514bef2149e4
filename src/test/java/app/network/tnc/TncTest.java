package app.network.tnc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import javax.net.ssl.*;

import certificates.CertificateHostnameVerifierTest;
import http.*;
import net.HttpCallFactory;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TncTest {
    private final List<HttpServer> servers = new ArrayList<>();
    /**
     * Synchronized because server threads add hits while the test thread reads them.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    /**
     * Saved so tearDown can undo the socket factory that fetch installs.
     */
    private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        servers.forEach(server -> server.stop(0));
    }

    /**
     * Every request gets the given status and the same config body; the hit is logged as the name
     * followed by the request URI, and host:port is returned as a domain.
     */
    private String domain(String name, int code) throws Exception {
        HttpServer server = CertificateHostnameVerifierTest.httpsServer(exchange -> {
            hits.add(name + exchange.getRequestURI());
            exchange.sendResponseHeaders(code, 0);
            exchange.getResponseBody().write(("{'message':'success','data':{'tnc_config':{'host_replace_map':{'localhost':'127.0.0.1'},"
                    + "'req_err_cnt':2,'req_err_api_cnt':2,'req_err_ip_cnt':1,'http_code_black':'404','update_random_range':2,'probe_enable':1}}}").getBytes());
            exchange.close();
        });
        servers.add(server);
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue(done.getAsBoolean());
    }

    private ProbeTask fetch(int aid, String... domains) throws Exception {
        // The TLS context from the certificate test helper lets the fetcher's HTTPS connections
        // reach the local servers.
        HttpsURLConnection.setDefaultSSLSocketFactory(CertificateHostnameVerifierTest.tls(false).getSocketFactory());
        TncConfigManager state = ConfigRegistry.getInstance().getTncConfig(aid);
        state.context = app;
        state.holder = new ConfigHolder(app, aid);
        Map<String, Object> info = Map.of("getChannel", "test", "getAppId", aid, "getDevicePlatform", "android", "getVersionCode", 7, "getDomains", domains);
        // The proxy answers each AppInfo method by looking its name up in the map, so getDomains
        // returns the domains given here.
        state.appInfo = (AppInfo) Proxy.newProxyInstance(AppInfo.class.getClassLoader(), new Class<?>[]{AppInfo.class}, (p, m, a) -> info.get(m.getName()));
        ProbeTask fetcher = ConfigRegistry.getInstance().getFetcher(aid, app);
        fetcher.tryRefresh(false);
        // Waits up to about 10 s until a refresh time is stored and no request is in flight.
        await(() -> fetcher.lastRefreshTime > 0 && !fetcher.requesting.get());
        return fetcher;
    }

    @Test
    public void fetchesTheHostConfigTryingTheNextDomain() throws Exception {
        // d1 answers 500, so the fetcher moves on to d2, whose query carries the app id, platform,
        // channel and version code from the proxy.
        ProbeTask fetcher = fetch(1, domain("d1", 500), domain("d2", 200));
        assertTrue(hits.get(0).startsWith("d1/get_domains/v4/?abi="));
        assertTrue(hits.get(1).matches("d2.*&aid=1&device_platform=android&channel=test&version_code=7.*"));
        assertTrue(app.getSharedPreferences("ss_app_config", 0).getLong("last_refresh_time", 0) > 0);
        assertEquals("127.0.0.1", ConfigRegistry.getInstance().getTncConfig(1).getConfig().hostMap.get("localhost"));
        // Not again within 12 h, nor forced within 6 min.
        fetcher.tryRefresh(false);
        fetcher.tryRefresh(true);
        Thread.sleep(300);
        // Neither call reached a server: hits still holds only the two requests of the first
        // fetch.
        assertEquals(2, hits.size());
    }

    @Test
    public void aRunWithNoDomainsEndsAndFreesTheNext() throws Exception {
        // No domains are given for id 4, yet the run must still finish loaded, with requesting and
        // refreshing cleared.
        ProbeTask fetcher = ConfigRegistry.getInstance().getFetcher(4, app);
        fetcher.tryRefresh(false);
        await(() -> fetcher.loaded && !fetcher.requesting.get() && !fetcher.refreshing);
    }

    /**
     * Runs one request through the client's interceptor chain and closes the response before
     * returning it.
     */
    private static Response send(HttpCallFactory client, String url) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.setUrl(url);
        Response response = client.newCall(new BuiltRequest(builder)).getResponseWithInterceptors();
        response.close();
        return response;
    }

    @Test
    public void remapsHostsCountsFailuresAndObeysTncCmd() throws Exception {
        fetch(2, domain("config", 200));
        TncConfigManager state = ConfigRegistry.getInstance().getTncConfig(2);
        state.initialized = true;
        hits.clear();
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servers.add(api);
        api.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), cmd = exchange.getRequestURI().getQuery();
            hits.add(exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "") + path);
            if (cmd != null) exchange.getResponseHeaders().add("tnc-cmd", cmd);
            // Paths starting with /p answer 500, /missing answers 404, and every other path
            // answers 200.
            exchange.sendResponseHeaders(path.startsWith("/p") ? 500 : path.equals("/missing") ? 404 : 200, -1);
            exchange.close();
        });
        api.start();
        String base = "http://localhost:" + api.getAddress().getPort();
        HostMappingInterceptor interceptor = new HostMappingInterceptor();
        interceptor.instanceId = 2;
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.interceptors.add(interceptor);
        HttpCallFactory client = new HttpCallFactory(builder);

        for (String path : new String[]{"/ok", "/get_domains/v4/", "/missing", "/p1"}) send(client, base + path);
        assertEquals("[127.0.0.1/ok, localhost/get_domains/v4/, 127.0.0.1/missing, 127.0.0.1/p1]", hits.toString());
        // Only /p1's 500 is counted; the 404 from /missing is not.
        assertEquals(1, state.httpErrCount);
        // Two errors on two paths: the config is asked for again and the counts start over.
        send(client, base + "/p2");
        assertEquals(0, state.httpErrCount);
        // The refetch is queued on probeHandler as message 10000; removing it keeps it from firing
        // during the later looper idling.
        assertTrue(state.probeHandler.hasMessages(10000));
        state.probeHandler.removeMessages(10000);
        // The mapped address failed 3 times: requests go to the host itself.
        send(client, base + "/p1");
        send(client, base + "/ok");
        // Index 6 is this /ok: the four first requests take 0–3, /p2 takes 4 and the repeated /p1
        // takes 5.
        assertEquals("localhost/ok", hits.get(6));

        // Each value is echoed back as a tnc-cmd header. Only the header ending in 1001 schedules
        // message 10000; the malformed value, the plain number and the one ending in 1000 do not.
        for (String header : new String[]{"x@1", "5", "10000@19700101000", "10000@19700101001"}) {
            send(client, base + "/ok?" + header);
            assertEquals(header.endsWith("1001"), state.probeHandler.hasMessages(10000));
        }
        // The accepted command is persisted under tnc_probe_cmd in that id's preferences file.
        assertEquals(10000, app.getSharedPreferences("ttnet_tnc_config2", 0).getInt("tnc_probe_cmd", 0));
        // The probe comes within update_random_range (2 s) and fetches the config again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> hits.get(hits.size() - 1).startsWith("config/get_domains/v4/"));

        api.stop(0);
        // With the server stopped the request fails with IOException, and /p3 is then the only
        // path in reqErrPaths.
        assertThrows(IOException.class, () -> send(client, base + "/p3"));
        assertEquals(Collections.singleton("/p3"), state.reqErrPaths.keySet());
    }

    @Test
    public void aRemappedRequestKeepsItsClientsTimeouts() throws Exception {
        fetch(3, domain("config", 200));
        hits.clear();
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servers.add(slow);
        slow.createContext("/", exchange -> {
            hits.add(exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", ""));
            try {
                Thread.sleep(2500);
            } catch (InterruptedException e) {
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        slow.start();
        HostMappingInterceptor interceptor = new HostMappingInterceptor();
        interceptor.instanceId = 3;
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.interceptors.add(interceptor);
        // A 1 s read timeout on the client, against a server that waits 2.5 s before replying.
        builder.readTimeout = 1;
        builder.readTimeoutUnit = java.util.concurrent.TimeUnit.SECONDS;
        long start = System.nanoTime();
        assertThrows(IOException.class, () -> send(new HttpCallFactory(builder), "http://localhost:" + slow.getAddress().getPort() + "/slow"));
        // Failing in under 2.4 s shows the remapped request kept the client's 1 s read timeout
        // instead of waiting for the reply.
        assertTrue(System.nanoTime() - start < 2_400_000_000L);
        assertEquals("[127.0.0.1]", hits.toString());
    }
}
