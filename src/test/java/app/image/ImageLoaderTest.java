/*
 * Robolectric tests for the image loader, run against a local HttpServer that counts requests in
 * hits. The server returns one 100×50 PNG for any path ending in .png and 404 for anything else.
 * Each load goes through ImageRequest.RequestBuilder with maxWidth 40 into a CacheManager. The
 * shared listener records the result, or a "code message" string, only when it runs on the main
 * looper, and "off main" otherwise. awaitResults sleeps and idles the main looper so posted
 * callbacks run. The tests cover configuration defaults and per-directory caches, cache hits and
 * retagged views, error codes, and setting a back-pressed dispatcher owner.
 */
package app.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import app.cache.DiskCacheConfig;

import com.mitarix.wukonggame.R;
import com.sun.net.httpserver.HttpServer;

import imagecache.LoadListener;
import imagecache.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicInteger hits = new AtomicInteger();
    private final List<Object> results = new ArrayList<>();
    private byte[] png;
    private HttpServer server;
    private String base;

    private final LoadListener<Object> listener = new LoadListener<Object>() {
        @Override
        public void onSuccess(Result<Object> result) {
            // Recording the thread lets the tests require main-thread delivery: an "off main"
            // entry would fail the later casts or string checks.
            results.add(Looper.myLooper() == Looper.getMainLooper() ? result : "off main");
        }

        @Override
        public void onError(int code, String message, Throwable throwable) {
            results.add(Looper.myLooper() == Looper.getMainLooper() ? code + " " + message : "off main");
        }
    };

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A real encoded image is built for each test so the server returns decodable bytes.
        Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 takes any free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private CacheManager manager(ExecutorService executor) {
        ImageConfig.ConfigBuilder builder = new ImageConfig.ConfigBuilder();
        builder.executor = executor;
        return new CacheManager(context, new ImageConfig(builder));
    }

    private void load(CacheManager manager, String url, ImageView view, String tag) {
        ImageRequest.RequestBuilder builder = new ImageRequest.RequestBuilder(manager);
        builder.url = url;
        builder.target = view;
        builder.tag = tag;
        // With the 100×50 source, a width limit of 40 scales by 0.4 to 40×20, as the first test
        // asserts.
        builder.maxWidth = 40;
        builder.load(listener);
    }

    private void awaitResults(int count) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s, idling the main looper each round; the final
        // assertion fails if too few results arrived.
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, results.size());
    }

    @Test
    public void setsUpTheLoaderLoadsIntoTheViewAndCallbackAndKeepsCachesPerDirectory() throws Exception {
        CacheManager manager = manager(null);
        // With no given disk cache, the default one lives under the cache directory in "image",
        // and getExecutor returns the same executor on each call.
        assertEquals(new File(context.getCacheDir(), "image"), DiskCacheConfig.instance.cacheDir);
        assertSame(manager.getExecutor(), manager.getExecutor());
        ImageView view = new ImageView(context);
        load(manager, base + "a.png", view, "img1");
        awaitResults(1);
        Bitmap bitmap = (Bitmap) ((LoadResult) results.get(0)).value;
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());

        ImageConfig.ConfigBuilder builder = new ImageConfig.ConfigBuilder();
        builder.diskCache = DiskCacheConfig.create(new File(context.getCacheDir(), "given"));
        builder.executor = Executors.newSingleThreadExecutor();
        CacheManager given = new CacheManager(context, new ImageConfig(builder));
        // A given disk cache config becomes the shared instance, and a given executor is used as
        // is.
        assertSame(builder.diskCache, DiskCacheConfig.instance);
        assertSame(builder.executor, given.getExecutor());

        // one cache of each kind per directory; null means the default one
        DiskCacheConfig other = DiskCacheConfig.create(new File(context.getCacheDir(), "x"));
        DiskCacheConfig same = DiskCacheConfig.create(new File(context.getCacheDir(), "x"));
        assertSame(given.getDiskCache(null), given.getDiskCache(DiskCacheConfig.instance));
        assertNotSame(given.getDiskCache(null), given.getDiskCache(other));
        assertSame(given.getDiskCache(other), given.getDiskCache(same));
        assertSame(given.getMemoryCache(other), given.getMemoryCache(same));
        assertSame(given.getBitmapCache(other), given.getBitmapCache(same));
        builder.executor.shutdown();
    }

    @Test
    public void servesLaterLoadsFromTheCachesAndLeavesRetaggedViewsAlone() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        CacheManager manager = manager(pool);
        CountDownLatch first = new CountDownLatch(1);
        CountDownLatch second = new CountDownLatch(1);
        ImageView view = new ImageView(context);
        String url = base + "b.png";
        // The single-thread pool is blocked by a latch task before each load, so the two loads run
        // one at a time only as the latches are released.
        pool.submit(() -> first.await(5, TimeUnit.SECONDS));
        load(manager, url, view, "old");
        pool.submit(() -> second.await(5, TimeUnit.SECONDS));
        // the view is reused for another image before the first load runs
        load(manager, url, view, "new");
        first.countDown();
        awaitResults(1);
        // The first load came from the network, but its bitmap is not put on the view, which by
        // then carries the tag "new".
        assertFalse(((LoadResult) results.get(0)).fromCache);
        assertNull(view.getDrawable());
        second.countDown();
        awaitResults(2);
        LoadResult cached = (LoadResult) results.get(1);
        assertTrue(cached.fromCache);
        // Only one request reached the server: the second load was served from cache and set on
        // the view, since its tag matches.
        assertEquals(1, hits.get());
        assertSame(cached.value, ((BitmapDrawable) view.getDrawable()).getBitmap());
        load(manager, url, null, "new"); // decoded before under this tag
        awaitResults(3);
        assertSame(cached.value, ((LoadResult) results.get(2)).value);

        // cached bytes for the address, and whether a disk cache directory holds them
        CacheSource source = new CacheSource();
        // Without a cache manager the source returns null instead of bytes.
        assertNull(source.openStream(url, null));
        source.cache = manager;
        assertArrayEquals(png, source.openStream(url, null).readAllBytes());
        String dir = DiskCacheConfig.instance.cacheDir.getPath();
        assertTrue(source.hasEntry(url, null, dir));
        assertFalse(source.hasEntry(base + "other.png", null, dir));
        pool.shutdown();
    }

    @Test
    public void reportsErrorsWithTheirCodes() throws Exception {
        // With no manager the load fails with code 1005, still reported on the main looper.
        load(null, base + "a.png", null, null);
        awaitResults(1);
        assertEquals("1005 not init !", results.get(0));

        CacheManager manager = manager(null);
        load(manager, base + "missing.gif", null, null);
        awaitResults(2);
        assertEquals("404 http status 404", results.get(1));

        load(manager, "nota://host/a.png", null, null);
        awaitResults(3);
        // An unknown scheme yields a code starting with 2000; only that prefix is checked, and the
        // full text is the failure message.
        assertTrue((String) results.get(2), ((String) results.get(2)).startsWith("2000 "));
    }

    @Test
    public void attachesABackPressedDispatcherOwnerToAView() {
        ImageView view = new ImageView(context);
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The owner is stored as a view tag under the back-pressed dispatcher owner id.
        BackPressedOwners.setOwner(view, owner);
        assertSame(owner, view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner));
    }
}
