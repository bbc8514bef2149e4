/*
 * Tests three ConcurrencyUtils helpers: postToMainThread queues work on the main looper instead of
 * running it at once, requirePositiveParallelism rejects a zero level with a fixed message, and
 * runCatchingSuspend lets an exception from its block propagate with the passed cause attached as
 * suppressed.
 */
package app.concurrency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConcurrencyUtilsTest {

    /**
     * This lets Java call the suspend helper directly, with an empty coroutine context and a
     * resumeWith that ignores any result.
     */
    private static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }

        @Override public void resumeWith(Object result) { }
    };

    @Test
    public void postsToMainRequiresParallelismAndKeepsTheCauseAsSuppressed() {
        AtomicInteger ran = new AtomicInteger();
        ConcurrencyUtils.postToMainThread(ran::incrementAndGet);
        // Zero before idling proves the runnable was posted, not run on the calling thread.
        assertEquals(0, ran.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.get());

        ConcurrencyUtils.INSTANCE.requirePositiveParallelism(1);
        IllegalArgumentException expected = assertThrows(IllegalArgumentException.class, () -> ConcurrencyUtils.INSTANCE.requirePositiveParallelism(0));
        assertEquals("Expected positive parallelism level, but got 0", expected.getMessage());

        FlowCollector<Object> collector = (value, continuation) -> null;
        RuntimeException cause = new RuntimeException("cause");
        Function3<FlowCollector<Object>, Throwable, Continuation<?>, Object> failing = (c, t, k) -> {
            throw new IllegalStateException("block");
        };
        // The raw Function3 cast lets the Java lambda stand in for the suspend block parameter.
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> ConcurrencyUtils.INSTANCE.runCatchingSuspend(collector, (Function3) failing, cause, DONE));
        assertSame(cause, failure.getSuppressed()[0]);
    }
}
