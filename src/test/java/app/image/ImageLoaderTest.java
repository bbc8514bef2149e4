package app.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcherOwner;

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
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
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

    /** Runs submitted work only when the test says so. */
    private static final class HeldExecutor extends AbstractExecutorService {
        final List<Runnable> held = new ArrayList<>();

        @Override public void execute(Runnable command) { held.add(command); }
        @Override public void shutdown() { }
        @Override public List<Runnable> shutdownNow() { return held; }
        @Override public boolean isShutdown() { return false; }
        @Override public boolean isTerminated() { return false; }
        @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }

        void runAll() {
            while (!held.isEmpty()) {
                held.remove(0).run();
            }
        }
    }

    private final LoadListener<Object> listener = new LoadListener<Object>() {
        @Override
        public void onSuccess(Result<Object> result) {
            results.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? result : "off main");
        }

        @Override
        public void onError(int code, String message, Throwable throwable) {
            results.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? code + " " + message : "off main");
        }
    };

    @Before
    public void setUp() throws Exception {
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    body.write(png);
                }
            }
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

    private ImageRequest load(CacheManager manager, String url, ImageView view, String tag) {
        ImageRequest.RequestBuilder builder = new ImageRequest.RequestBuilder(manager);
        builder.url = url;
        builder.target = view;
        builder.tag = tag;
        builder.maxWidth = 40;
        return builder.load(listener);
    }

    private void awaitResults(int count) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, results.size());
    }

    @Test
    public void setsUpTheLoaderWithDefaultsOrTheGivenConfig() {
        CacheManager manager = manager(null);
        assertEquals(new File(context.getCacheDir(), "image"), DiskCacheConfig.instance.cacheDir);
        ExecutorService pool = manager.getExecutor();
        assertNotNull(pool);
        assertSame(pool, manager.getExecutor());

        ImageConfig.ConfigBuilder builder = new ImageConfig.ConfigBuilder();
        builder.diskCache = DiskCacheConfig.create(new File(context.getCacheDir(), "given"));
        builder.executor = Executors.newSingleThreadExecutor();
        CacheManager given = new CacheManager(context, new ImageConfig(builder));
        assertSame(builder.diskCache, DiskCacheConfig.instance);
        assertSame(builder.executor, given.getExecutor());
        builder.executor.shutdown();
    }

    @Test
    public void loadsAnAddressIntoTheViewAndTheCallbackOnTheMainThread() throws Exception {
        ImageView view = new ImageView(context);
        load(manager(null), base + "a.png", view, "img1");
        awaitResults(1);

        Bitmap bitmap = (Bitmap) ((LoadResult) results.get(0)).value;
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void servesLaterLoadsFromTheCachesAndLeavesRetaggedViewsAlone() {
        HeldExecutor executor = new HeldExecutor();
        CacheManager manager = manager(executor);
        ImageView view = new ImageView(context);
        String url = base + "b.png";
        load(manager, url, view, "old");
        // the view is reused for another image before the first load runs
        load(manager, url, view, "new");
        executor.held.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getDrawable());
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        LoadResult first = (LoadResult) results.get(0);
        LoadResult second = (LoadResult) results.get(1);
        assertFalse(first.fromCache);
        assertTrue(second.fromCache);
        assertEquals(1, hits.get());
        assertSame(second.value, ((BitmapDrawable) view.getDrawable()).getBitmap());

        // a tagged load found decoded: the bitmap cache answers
        load(manager, url, null, "new");
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second.value, ((LoadResult) results.get(2)).value);

        // cached bytes for the address, from memory and from disk
        CacheSource source = new CacheSource();
        assertNull(source.openStream(url, null));
        source.cache = manager;
        assertArrayEquals(png, readAll(source.openStream(url, null)));
        String dir = DiskCacheConfig.instance.cacheDir.getPath();
        assertTrue(source.writeEntry(url, null, dir));
        assertFalse(source.writeEntry(base + "other.png", null, dir));
        assertFalse(source.writeEntry(url, null, new File(context.getCacheDir(), "empty").getPath()));
    }

    @Test
    public void reportsErrorsWithTheirCodes() throws Exception {
        load(null, base + "a.png", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1005 not init !", results.get(0));

        CacheManager manager = manager(null);
        load(manager, base + "missing.gif", null, null);
        awaitResults(2);
        assertEquals("404 http status 404", results.get(1));

        load(manager, "nota://host/a.png", null, null);
        awaitResults(3);
        assertTrue((String) results.get(2), ((String) results.get(2)).startsWith("2000 "));
    }

    @Test
    public void getsOrCreatesOneCacheOfEachKindPerDirectory() {
        CacheManager manager = manager(null);
        DiskCacheConfig other = DiskCacheConfig.create(new File(context.getCacheDir(), "x"));
        DiskCacheConfig same = DiskCacheConfig.create(new File(context.getCacheDir(), "x"));
        assertSame(manager.getDiskCache(null), manager.getDiskCache(DiskCacheConfig.instance));
        assertSame(manager.getDiskCache(other), manager.getDiskCache(same));
        assertNotSame(manager.getDiskCache(null), manager.getDiskCache(other));
        assertSame(manager.getMemoryCache(other), manager.getMemoryCache(same));
        assertNotSame(manager.getMemoryCache(null), manager.getMemoryCache(other));
        assertSame(manager.getBitmapCache(other), manager.getBitmapCache(same));
        assertNotSame(manager.getBitmapCache(null), manager.getBitmapCache(other));

        assertTrue(manager.getDiskCache(other).put("k", new byte[] {1, 2}));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) manager.getDiskCache(same).get("k"));
        assertNull(manager.getDiskCache(null).get("k"));
    }

    @Test
    public void attachesABackPressedDispatcherOwnerToAView() {
        ImageView view = new ImageView(context);
        OnBackPressedDispatcherOwner owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        BackPressedOwners.setOwner(view, owner);
        assertSame(owner, view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner));
    }

    private static byte[] readAll(InputStream in) {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
