/*
 * Static helpers that read the shared EventDispatcher singleton: isIdle reports a missing ad
 * source or context, and dispatchPending chooses between flushing the dispatcher, queuing a
 * CleanupTask, or running the cleanup inline.
 */
package ads.event.dispatch;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import scheduler.Scheduler;

public final class DispatchUtils {

  public static final int DEFAULT_MODE;

  public static boolean isIdle() {
    return EventDispatcher.getInstance().adSource == null
        || EventDispatcher.getInstance().appContext == null;
  }

  public static void dispatchPending() {
    k_2 adSource = EventDispatcher.getInstance().adSource;

    if (adSource == null
        || EventDispatcher.getInstance().appContext == null
        || adSource.a() == null) {
      return;
    }

    if (!EventDispatcher.getInstance().enabled) {
      EventDispatcher.flush();
      return;
    }

    // When no delegation is needed, the cleanup is queued as a CleanupTask on the main thread and
    // runs inline on any other thread.
    if (Scheduler.shouldDelegate(
        EventDispatcher.getInstance().appContext, adSource)) {
      EventDispatcher.flush();
    } else if (Scheduler.isMainThread()) {
      adSource.a().execute(new CleanupTask(adSource));
    } else {
      Scheduler.cleanup(adSource.d());
    }
  }

  static {
    DEFAULT_MODE = 0;
  }
}
