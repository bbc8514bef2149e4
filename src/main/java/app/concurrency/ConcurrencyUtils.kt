/*
 * Small stateless helpers for coroutine flow error handling, argument checks and main-thread
 * posting, callable in any order.
 */
package app.concurrency

import android.os.Handler
import android.os.Looper
import database.DbUtils
import imagecache.CacheKeyFormat
import kotlinx.coroutines.flow.FlowCollector

internal object ConcurrencyUtils {
    // Runs the block with the given cause; a new failure keeps the original cause as suppressed.
    suspend fun <T> FlowCollector<T>.runCatchingSuspend(
        block: suspend FlowCollector<T>.(Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            block(cause)
        } catch (e: Throwable) {
            // Rethrowing the same cause object is skipped because Throwable.addSuppressed rejects
            // suppressing itself.
            if (cause != null && e !== cause) {
                DbUtils.addSuppressedIfDifferent(e, cause)
            }
            throw e
        }
    }

    fun requirePositiveParallelism(parallelism: Int) {
        // Zero or negative values make require throw IllegalArgumentException.
        require(parallelism >= 1) { 
            CacheKeyFormat.buildKey("Expected positive parallelism level, but got ", parallelism) 
        }
    }

    @JvmStatic
    fun postToMainThread(runnable: Runnable) {
        // A zero delay still queues the runnable on the main looper, so it runs later even when
        // called from the main thread.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
    }
}
