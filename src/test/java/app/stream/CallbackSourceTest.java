package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;

import diskcache.DiskCache;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

public class CallbackSourceTest {

    /** A cache entry being written: records an abort. */
    private static final class Entry implements DiskCache.PendingWrite {
        boolean aborted;

        @Override
        public void abort() {
            aborted = true;
        }
    }

    /** A cache sink that records what reaches it and being closed, i.e. the entry committed. */
    private static final class CacheSink implements Sink {
        final Buffer written = new Buffer();
        boolean closed;

        @Override
        public void write(Buffer source, long byteCount) {
            written.write(source, byteCount);
        }

        @Override
        public void flush() {
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void readsAreTeedIntoTheCacheWhichCommitsAtTheEnd() throws IOException {
        Entry entry = new Entry();
        CacheSink cache = new CacheSink();
        CallbackSource source = new CallbackSource(new Buffer().writeUtf8("hello body"), entry,
                Okio.buffer(cache));
        BufferedSource body = Okio.buffer(source);

        assertEquals("hello body", body.readUtf8());
        assertEquals("hello body", cache.written.readUtf8());
        assertTrue(cache.closed);
        assertFalse(entry.aborted);
    }

    @Test
    public void aReadErrorOrAnUndrainableCloseAbortsTheEntry() throws IOException {
        Entry entry = new Entry();
        CacheSink cache = new CacheSink();
        BufferedSource failing = Okio.buffer(new ForwardingSource(new Buffer().writeUtf8("x")) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                throw new IOException("reset");
            }
        });
        CallbackSource source = new CallbackSource(failing, entry, Okio.buffer(cache));
        try {
            source.read(new Buffer(), 8192);
            throw new AssertionError("expected IOException");
        } catch (IOException expected) {
            assertTrue(entry.aborted);
        }
        assertFalse(cache.closed);

        // Closed before the end: the rest is drained into the cache and committed.
        Entry early = new Entry();
        CacheSink earlyCache = new CacheSink();
        new CallbackSource(new Buffer().writeUtf8("rest"), early, Okio.buffer(earlyCache)).close();
        assertFalse(early.aborted);
        assertTrue(earlyCache.closed);

        // Closed when the rest can't be read: aborted, not committed.
        Entry broken = new Entry();
        new CallbackSource(failing, broken, Okio.buffer(new CacheSink())).close();
        assertTrue(broken.aborted);
    }

    @Test
    public void closingACancelOnCloseSinkSetsTheSharedFlag() throws IOException {
        CancelState state = new CancelState();
        new CancelOnClose(state, new Buffer()).close();
        assertTrue(state.cancelled);
    }
}
