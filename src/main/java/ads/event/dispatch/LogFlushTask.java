/*
 * Task that, when run, first calls LogReporter.reportLog and then asks the shared Scheduler
 * instance to flush using source.d().
 */
package ads.event.dispatch;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import scheduler.Scheduler;

import util.logging.LogReporter;

import task.BaseTask;

public final class LogFlushTask extends BaseTask {
  public final Scheduler scheduler = Scheduler.instance;
  public final k_2 source;


  public LogFlushTask(k_2 source) {
    this.source = source;
  }


  @Override public void run() {
    LogReporter.reportLog();

    scheduler.flush(source.d());
  }
}
