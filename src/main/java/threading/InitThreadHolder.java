package threading;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The one shared background thread that batches cache writes, its handler and the delay before a
 * batched write (0 or less until first set). Callers create and recreate them under this class's
 * lock.
 */
public final class InitThreadHolder {
    public static volatile HandlerThread thread;
    public static volatile Handler handler;
    /**
     * Volatile so readers see the latest thread, handler and delay without taking the class lock.
     */
    public static volatile long delayMillis;
}
