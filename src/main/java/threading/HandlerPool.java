/*
 * Holder creates the shared instance lazily. obtain reuses a live thread by name, so handlers with
 * different callbacks can share one looper.
 */
package threading;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.y_2;

import java.util.HashMap;

/**
 * One started HandlerThread per name; obtain gives a handler on the named thread.
 */
public final class HandlerPool {
    public final HashMap<String, HandlerThread> threads = new HashMap<>();

    public static final class Holder {
        public static final HandlerPool INSTANCE = new HandlerPool();
    }

    public synchronized WorkerHandler obtain(y_2.a_2 callback, String name) {
        HandlerThread thread = threads.get(name);
        // A thread that has quit or died is replaced by a new, started one under the same name,
        // and the map then holds the new thread.
        if (thread == null || !thread.isAlive()) {
            thread = new HandlerThread(name);
            thread.start();
            threads.put(name, thread);
        }
        return new WorkerHandler(thread.getLooper(), callback);
    }
}
