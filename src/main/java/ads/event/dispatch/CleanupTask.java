/*
 * Task that, when run, passes source.d() to Scheduler.cleanup; DispatchUtils.dispatchPending
 * queues it when called on the main thread.
 */
package ads.event.dispatch;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import scheduler.Scheduler;

import task.BaseTask;

public final class CleanupTask extends BaseTask {
  public final Scheduler scheduler = Scheduler.instance;
  public final k_2 source;


  public CleanupTask(k_2 source) {
    this.source = source;
  }


  @Override public void run() {
    scheduler.getClass();
    Scheduler.cleanup(source.d());
  }
}
