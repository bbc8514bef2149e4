/*
 * Task holding a name; when run it passes the name and source.d() to Scheduler.logByName, after a
 * getClass call that fails on a null scheduler.
 */
package ads.event.dispatch;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import scheduler.Scheduler;

import task.BaseTask;

public final class NamedTask extends BaseTask {
  public final Scheduler scheduler = Scheduler.instance;
  public final String name;
  public final k_2 source;


  public NamedTask(String name, k_2 source) {
    this.name = name;
    this.source = source;
  }


  @Override public void run() {
    scheduler.getClass();
    Scheduler.logByName(name, source.d());
  }
}
