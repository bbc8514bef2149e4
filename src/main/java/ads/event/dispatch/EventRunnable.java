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
  public final Scheduler dispatcher;
  public final Payload event;
  public final k_2 source;


  public EventRunnable(Scheduler dispatcher, Event event, k_2 source) {
    this.dispatcher = dispatcher;
    this.event = event;
    this.source = source;
  }


  @Override public void run() {
    // Only fails fast if no dispatcher was passed in; the dispatch itself is static.
    dispatcher.getClass();
    Scheduler.dispatch(event, source.d());
  }
}
