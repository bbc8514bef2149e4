package streamutil;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class Streams {
    /**
     * Reads the source to its end and drops what it reads, taking at most 100 of the given unit (or
     * the source's own earlier deadline). True when the end was reached in time.
     */
    public static boolean discard(Source source, TimeUnit timeUnit) {
        Timeout timeout = source.timeout();
        long now = System.nanoTime();
        boolean hadDeadline = timeout.hasDeadline();
        // The time left on the source's own deadline, or Long.MAX_VALUE when it has none.
        long originalDuration = hadDeadline ? timeout.deadlineNanoTime() - now : Long.MAX_VALUE;
        // The shorter limit wins, e.g. 30 ms left on the source's deadline stays 30 ms when the
        // unit is seconds (100 s).
        timeout.deadlineNanoTime(now + Math.min(originalDuration, timeUnit.toNanos(100)));
        try {
            Buffer skipBuffer = new Buffer();
            // Reads 8192 bytes at a time and clears the buffer, so memory stays small whatever the
            // source's size.
            while (source.read(skipBuffer, 8192) != -1L) {
                skipBuffer.clear();
            }
            return true;
        } catch (InterruptedIOException e) {
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            // Puts the deadline back as it was, so later reads keep the source's own limit.
            if (hadDeadline) {
                timeout.deadlineNanoTime(now + originalDuration);
            } else {
                timeout.clearDeadline();
            }
        }
    }
}
