/*
 * Checks that DeferredFutures.asListenableFuture makes a Guava future follow a Kotlin
 * CompletableDeferred through each way it can end: completion with a value, cancellation, and
 * failure.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public class DeferredFuturesTest {

    @Test
    public void theFutureTakesTheDeferredsValueCancelOrFailure() throws Exception {
        // This calls the Kotlin top-level factory from Java, and null means the deferred has no
        // parent job.
        CompletableDeferred<Object> pending = CompletableDeferredKt.CompletableDeferred(null);
        // The future is made while the deferred is still pending, so the value has to reach it
        // later rather than be read at creation.
        ListenableFuture<?> future = DeferredFutures.asListenableFuture(pending);
        assertFalse(future.isDone());
        pending.complete("value");
        assertEquals("value", future.get(1, TimeUnit.SECONDS));

        CompletableDeferred<Object> cancelled = CompletableDeferredKt.CompletableDeferred(null);
        cancelled.cancel(null);
        assertTrue(DeferredFutures.asListenableFuture(cancelled).isCancelled());

        CompletableDeferred<Object> failed = CompletableDeferredKt.CompletableDeferred(null);
        IllegalStateException cause = new IllegalStateException("failed");
        failed.completeExceptionally(cause);
        // A failure arrives as an ExecutionException whose cause is the exact throwable passed in,
        // not a wrapped copy.
        ExecutionException expected = assertThrows(ExecutionException.class, () -> DeferredFutures.asListenableFuture(failed).get(1, TimeUnit.SECONDS));
        assertSame(cause, expected.getCause());
    }
}
