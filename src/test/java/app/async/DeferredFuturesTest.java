package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public class DeferredFuturesTest {

    @Test
    public void theFutureTakesTheDeferredsValueCancelOrFailure() throws Exception {
        CompletableDeferred<Object> pending = CompletableDeferredKt.CompletableDeferred(null);
        ListenableFuture<?> future = DeferredFutures.asListenableFuture(pending);
        AtomicInteger heard = new AtomicInteger();
        future.addListener(heard::incrementAndGet, MoreExecutors.directExecutor());
        assertFalse(future.isDone());
        pending.complete("value");
        assertEquals("value", future.get(1, TimeUnit.SECONDS));
        assertEquals(1, heard.get());

        CompletableDeferred<Object> empty = CompletableDeferredKt.CompletableDeferred(null);
        empty.complete(null);
        assertNull(DeferredFutures.asListenableFuture(empty).get(1, TimeUnit.SECONDS));

        CompletableDeferred<Object> cancelled = CompletableDeferredKt.CompletableDeferred(null);
        cancelled.cancel(null);
        ListenableFuture<?> cancelledFuture = DeferredFutures.asListenableFuture(cancelled);
        assertTrue(cancelledFuture.isCancelled());
        try {
            cancelledFuture.get();
            throw new AssertionError("expected CancellationException");
        } catch (CancellationException expected) {
        }

        CompletableDeferred<Object> failed = CompletableDeferredKt.CompletableDeferred(null);
        IllegalStateException cause = new IllegalStateException("failed");
        failed.completeExceptionally(cause);
        try {
            DeferredFutures.asListenableFuture(failed).get(1, TimeUnit.SECONDS);
            throw new AssertionError("expected ExecutionException");
        } catch (ExecutionException expected) {
            assertSame(cause, expected.getCause());
        }
    }
}
