package diskcache;

import app.stream.Token;

/** The disk cache's side of a response being written into it. */
public final class DiskCache {

    /** An entry being written; abort drops what was written so far. */
    public interface PendingWrite extends Token {
        /**
         * Abort drops partial data, so call it when a write cannot finish.
         */
        void abort();
    }
}
