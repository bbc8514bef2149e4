package app.network.tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import certificates.TestCerts;
import http.BuiltRequest;
import http.HttpClient;
import http.Request;
import http.Response;
import net.HttpCallFactory;
import net.HttpResponse;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TncTest {
    private static final String CONFIG = "{\"message\":\"success\",\"data\":{\"tnc_config\":{\"host_replace_map\":{\"localhost\":\"127.0.0.1\"},"
            + "\"req_err_cnt\":2,\"req_err_api_cnt\":2,\"req_err_ip_cnt\":1,\"http_code_black\":\"404\",\"update_random_range\":2}}}";

    private final List<HttpServer> servers = new ArrayList<>();
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HttpsURLConnection.setDefaultSSLSocketFactory(TestCerts.clientContext().getSocketFactory());
    }

    @After
    public void tearDown() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A domain ("127.0.0.1:port") of an HTTPS config server that answers with the code and body. */
    private String configDomain(String name, int code, String body) throws Exception {
        HttpServer server = TestCerts.httpsServer(exchange -> {
            hits.add(name + " " + exchange.getRequestURI());
            reply(exchange, code, body);
        });
        servers.add(server);
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Registers the app's settings for aid and returns its state, with the config fetched once. */
    private TncConfigManager fetchConfig(int aid, String... domains) throws Exception {
        TncConfigManager state = ConfigRegistry.getInstance().getTncConfig(aid);
        state.context = app;
        state.holder = new ConfigHolder(app, aid);
        state.appInfo = new AppInfo() {
            public String getChannel() { return "test"; }
            public int getAppId() { return aid; }
            public String getDevicePlatform() { return "android"; }
            public String getCustomInfo() { return ""; }
            public int getVersionCode() { return 7; }
            public String[] getDomains() { return domains; }
            public void saveValues(Context context, Map<String, ?> values) { }
            public String lookupValue(Context context, String key, String defaultValue) { return defaultValue; }
            public Address getAddress(Context context) {
                Address address = new Address(Locale.US);
                address.setLatitude(1.5);
                address.setLongitude(2.5);
                address.setLocality("Paris");
                return address;
            }
        };
        ProbeTask fetcher = ConfigRegistry.getInstance().getFetcher(aid, app);
        fetcher.tryRefresh(false);
        await(() -> fetcher.lastRefreshTime > 0 && !fetcher.requesting.get());
        return state;
    }

    @Test
    public void fetchesTheHostConfigTryingTheNextDomain() throws Exception {
        String failing = configDomain("d1", 500, "");
        String working = configDomain("d2", 200, CONFIG);
        TncConfigManager state = fetchConfig(1, failing, working);
        assertEquals(2, hits.size());
        assertTrue(hits.get(0).startsWith("d1 /get_domains/v4/?latitude=1.5&longitude=2.5&city=Paris&abi="));
        assertTrue(hits.get(1), hits.get(1).startsWith("d2 /get_domains/v4/?") && hits.get(1).endsWith("&aid=1&device_platform=android&channel=test&version_code=7&custom_info_1="));
        assertTrue(app.getSharedPreferences("ss_app_config", 0).getLong("last_refresh_time", 0) > 0);
        assertEquals("127.0.0.1", state.getConfig().hostMap.get("localhost"));
        assertEquals(2, state.getConfig().httpErrCountLimit);

        // Fetched just now: neither a normal (12 h) nor a forced (6 min) refresh fetches again.
        ProbeTask fetcher = ConfigRegistry.getInstance().getFetcher(1, app);
        fetcher.tryRefresh(false);
        fetcher.tryRefresh(true);
        // Forced after 6 min, but not within 2 min of the last attempt.
        fetcher.lastRefreshTime -= 7 * 60_000;
        fetcher.lastAttemptTime = System.currentTimeMillis() - 60_000;
        fetcher.tryRefresh(true);
        Thread.sleep(300);
        assertEquals(2, hits.size());
        fetcher.lastAttemptTime -= 2 * 60_000;
        fetcher.tryRefresh(true);
        await(() -> hits.size() == 4);
        // Another start reads the stored config back.
        ConfigHolder restarted = new ConfigHolder(app, 1);
        restarted.loadLocalConfig();
        assertEquals("127.0.0.1", restarted.config.hostMap.get("localhost"));
    }

    @Test
    public void remapsHostsCountsFailuresAndObeysTncCmd() throws Exception {
        TncConfigManager state = fetchConfig(2, configDomain("config", 200, CONFIG));
        hits.clear();
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servers.add(api);
        api.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            hits.add(exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "") + " " + path);
            String cmd = exchange.getRequestURI().getQuery();
            if (cmd != null) {
                exchange.getResponseHeaders().add("tnc-cmd", cmd);
            }
            reply(exchange, path.startsWith("/p") ? 500 : path.equals("/missing") ? 404 : 200, "ok");
        });
        api.start();
        String base = "http://localhost:" + api.getAddress().getPort();

        HostMappingInterceptor interceptor = new HostMappingInterceptor();
        interceptor.instanceId = 2;
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.interceptors.add(interceptor);
        HttpCallFactory client = new HttpCallFactory(builder);
        state.initialized = true;

        for (String path : new String[]{"/ok", "/get_domains/v4/", "/missing", "/p1"}) {
            send(client, base + path).close();
        }
        assertEquals("[127.0.0.1 /ok, localhost /get_domains/v4/, 127.0.0.1 /missing, 127.0.0.1 /p1]", hits.toString());
        // 404 is on the config's list of codes not counted.
        assertEquals(1, state.pollCount);
        assertFalse(state.probeHandler.hasMessages(10000));
        // Two errors on two paths: the config is asked for again and the counts start over.
        send(client, base + "/p2").close();
        assertEquals(0, state.pollCount);
        assertTrue(state.probeHandler.hasMessages(10000));
        state.probeHandler.removeMessages(10000);
        // A third failure of the mapped address: requests go to the host itself.
        send(client, base + "/p1").close();
        assertEquals(3, state.hostUsage.get("127.0.0.1"));
        send(client, base + "/ok").close();
        assertEquals("localhost /ok", hits.get(hits.size() - 1));

        // tnc-cmd headers: only "cmd@version" with a newer version is taken.
        for (String header : new String[]{"x@1", "5", "10000@19700101000"}) {
            state.handleTncCommand(response(base + "/ok?" + header), null);
            assertFalse(header, state.probeHandler.hasMessages(10000));
        }
        state.handleTncCommand(response(base + "/ok?10000@19700101001"), null);
        assertEquals(10000, app.getSharedPreferences("ttnet_tnc_config2", 0).getInt("tnc_probe_cmd", 0));
        assertEquals(19700101001L, app.getSharedPreferences("ttnet_tnc_config2", 0).getLong("tnc_probe_version", 0));
        // The probe runs within update_random_range (2 s) and fetches the config again.
        int before = hits.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> hits.size() > before && hits.get(hits.size() - 1).startsWith("config /get_domains/v4/"));

        // A request that fails to connect counts as a request error.
        api.stop(0);
        try {
            send(client, base + "/p3");
        } catch (IOException expected) {
        }
        assertEquals(1, state.retryCount);
        assertEquals(Collections.singleton("/p3"), state.hostFailures.keySet());
    }

    private static Response send(HttpCallFactory client, String url) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.setUrl(url);
        return client.newCall(new BuiltRequest(builder)).getResponseWithInterceptors();
    }

    private static HttpResponse response(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.getResponseCode();
        return new HttpResponse(connection);
    }
}
