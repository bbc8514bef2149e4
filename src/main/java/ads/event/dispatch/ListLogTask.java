/*
 * Task holding a tag and a list of log items; when run it hands source.d(), the tag, the list and
 * a retry flag, which the sole constructor fixes at true, to Scheduler.logList.
 */
package ads.event.dispatch;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import java.util.List;

import scheduler.Scheduler;

import task.BaseTask;

public final class ListLogTask extends BaseTask {
  public final Scheduler scheduler = Scheduler.instance;
  public final boolean retry;
  public final String tag;
  public final k_2 source;
  public final List items;


  public ListLogTask(String tag, List logItems, k_2 source) {
    this.retry = true;
    this.tag = tag;
    this.items = logItems;
    this.source = source;
  }


  @Override public void run() {
    scheduler.getClass();
    Scheduler.logList(source.d(), tag, items, retry);
  }
}
