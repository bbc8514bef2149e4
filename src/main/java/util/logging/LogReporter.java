/*
 * Each static entry point fetches the ad source from the dispatcher singleton and reads its o()
 * value only when the source exists and its c() check passes. Any Exception, including one thrown
 * by getInstance, is caught and printed, so callers continue regardless of the source's state.
 */
package util.logging;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import ads.event.dispatch.EventDispatcher;

/**
 * Static log reporting methods.
 *
 * <p>Each method only queries the current ad source when it is active; the results are discarded.
 */
public class LogReporter {

    public static void reportTaggedLog() {
        try {
            k_2 source = EventDispatcher.getInstance().adSource;
            // Both conditions must hold. With no source set, the method returns without touching
            // anything.
            if (source != null && source.c()) {
                // A null slot id is replaced by an empty string before the "-log" suffix is
                // appended, so concat never runs on null. reportLogName and reportNewLog repeat
                // this step, while the other methods call o() without building the string.
                String slotId = source.o();
                (slotId == null ? "" : slotId).concat("-log");
            }
        } catch (Exception e) {
            // Printing instead of rethrowing keeps a failing source or dispatcher from
            // interrupting the caller.
            e.printStackTrace();
        }
    }

    public static void reportLog() {
        try {
            k_2 source = EventDispatcher.getInstance().adSource;
            if (source != null && source.c()) {
                source.o();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportLogBatch() {
        try {
            k_2 source = EventDispatcher.getInstance().adSource;
            if (source != null && source.c()) {
                source.o();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportLogTimed() {
        try {
            k_2 source = EventDispatcher.getInstance().adSource;
            if (source != null && source.c()) {
                source.o();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportLogName() {
        try {
            k_2 source = EventDispatcher.getInstance().adSource;
            if (source != null && source.c()) {
                String slotId = source.o();
                (slotId == null ? "" : slotId).concat("-log");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportNewLog() {
        try {
            k_2 source = EventDispatcher.getInstance().adSource;
            if (source != null && source.c()) {
                String slotId = source.o();
                (slotId == null ? "" : slotId).concat("-log");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportLogRetry() {
        try {
            k_2 source = EventDispatcher.getInstance().adSource;
            if (source != null && source.c()) {
                source.o();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
