package ads.event.dispatch;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import app.events.Event;

import payload.Payload;

import scheduler.Scheduler;

import task.BaseTask;

/**
 * Task that hands one event to the scheduler together with source.d().
 */
public final class EventRunnable extends BaseTask {
  public final Scheduler scheduler;
  public final Payload event;
  public final k_2 source;


  public EventRunnable(Scheduler scheduler, Event event, k_2 source) {
    this.scheduler = scheduler;
    this.event = event;
    this.source = source;
  }


  @Override public void run() {
    // Only fails fast if no scheduler was passed in; the dispatch itself is static.
    scheduler.getClass();
    Scheduler.dispatch(event, source.d());
  }
}
