package data.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.nio.ByteBuffer;

import org.junit.Test;

public class ByteArrayLoaderTest {

    private static <T> T load(ModelLoader<byte[], T> loader, byte[] bytes) {
        ModelLoader.LoadData<T> data = loader.buildLoadData(bytes, 10, 10, new Options());
        assertEquals(new ObjectKey(bytes), data.sourceKey);
        assertEquals(DataSource.LOCAL, data.fetcher.getDataSource());
        Object[] got = new Object[1];
        data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<T>() {
            @Override public void onDataReady(T result) { got[0] = result; }
            @Override public void onLoadFailed(Exception e) { throw new AssertionError(e); }
        });
        return (T) got[0];
    }

    @Test
    public void byteArrayLoadsAsByteBufferOrInputStream() throws Exception {
        byte[] bytes = {1, 2, 3};
        ModelLoader<byte[], ByteBuffer> buffers = new ByteArrayLoader.ByteBufferFactory().build(null);
        assertTrue(buffers.handles(new byte[0]));
        ByteBuffer buffer = load(buffers, bytes);
        assertSame(bytes, buffer.array());
        assertEquals(3, buffer.remaining());

        ModelLoader<byte[], InputStream> streams = new ByteArrayLoader.InputStreamFactory().build(null);
        InputStream in = load(streams, bytes);
        assertArrayEquals(bytes, new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read()});
        assertEquals(-1, in.read());
        assertEquals(InputStream.class, streams.buildLoadData(bytes, 1, 1, new Options()).fetcher.getDataClass());
    }
}
