/*
 * Tests CallbackSource, which copies each chunk it reads from the wrapped body into a cache sink.
 * Reaching the end of the body closes the cache sink, a read error aborts the pending cache write
 * and leaves the sink open, and closing early still closes the sink without aborting. It also
 * checks that CancelOnClose marks its CancelState cancelled when it is closed.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;

import diskcache.DiskCache;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

public class CallbackSourceTest {

    /**
     * Records whether the cache entry's pending write was abandoned.
     */
    private static final class Entry implements DiskCache.PendingWrite {
        boolean aborted;

        @Override public void abort() { aborted = true; }
    }

    /**
     * Forwards writes into a buffer the test reads back, and only records close, leaving that
     * buffer intact, so the copied bytes stay readable afterwards.
     */
    private static final class CacheSink extends ForwardingSink {
        final Buffer written;
        boolean closed;

        CacheSink(Buffer written) {
            super(written);
            this.written = written;
        }

        @Override public void close() { closed = true; }
    }

    @Test
    public void readsAreTeedIntoTheCacheCommittedAtTheEndOrAbortedOnError() throws IOException {
        Entry entry = new Entry();
        CacheSink cache = new CacheSink(new Buffer());
        BufferedSource body = Okio.buffer(new CallbackSource(new Buffer().writeUtf8("hello body"), entry,
                Okio.buffer(cache)));
        // readUtf8 reads to the end, so the source reaches exhaustion, and that is when it closes
        // the cache sink.
        assertEquals("hello body", body.readUtf8());
        assertEquals("hello body", cache.written.readUtf8());
        assertTrue(cache.closed);
        assertFalse(entry.aborted);

        // A body whose every read throws IOException.
        BufferedSource failing = Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override public long read(Buffer sink, long byteCount) throws IOException { throw new IOException("reset"); }
        });
        Entry broken = new Entry();
        CacheSink brokenCache = new CacheSink(new Buffer());
        IOException expected = assertThrows(IOException.class, () -> new CallbackSource(failing, broken, Okio.buffer(brokenCache)).read(new Buffer(), 8192));
        // The read failure aborts the cache entry and leaves the cache sink open.
        assertTrue(broken.aborted);
        assertFalse(brokenCache.closed);

        Entry early = new Entry();
        CacheSink earlyCache = new CacheSink(new Buffer());
        // Closing before the body has been read through still closes the cache sink, and the entry
        // is not aborted.
        new CallbackSource(new Buffer().writeUtf8("rest"), early, Okio.buffer(earlyCache)).close();
        assertTrue(earlyCache.closed);
        assertFalse(early.aborted);

        Buffer sink = new Buffer();
        CacheSink partial = new CacheSink(new Buffer());
        // A read is bounded by byteCount: of ten available bytes only 4 are returned and moved
        // into sink.
        assertEquals(4, new CallbackSource(new Buffer().writeUtf8("0123456789"), new Entry(), Okio.buffer(partial)).read(sink, 4));
        assertEquals("0123", sink.readUtf8());

        CancelState state = new CancelState();
        // Closing CancelOnClose sets the shared state's cancelled flag.
        new CancelOnClose(state, new Buffer()).close();
        assertTrue(state.cancelled);
    }
}
