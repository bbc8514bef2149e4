/*
 * Runnable that reports a completed load through one of two paths, chosen by kind. Kind 0 hands
 * the four objects to q_2.a_2.if__2. Any other value calls onLoadCompleted on a
 * MediaSourceEventListener, taking the window index and period id from the event dispatcher. The
 * four Object fields get their types only from the branch taken, so the objects must match kind or
 * run throws ClassCastException.
 */
package player;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class LoadCompletedTask implements Runnable {
  /**
   * Only 0 is special; every other value takes the default branch.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public LoadCompletedTask(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        q_2.a_2 dispatcher = (q_2.a_2) this.first;
        q_2.a_2.if__2(dispatcher, (q_2) this.second, (j_2) this.third, (m_2) this.fourth);
        return;
      default:
        // first supplies windowIndex and mediaPeriodId, second is the listener to notify, and
        // third and fourth are the load info and media data.
        MediaSourceEventListener.EventDispatcher target = (MediaSourceEventListener.EventDispatcher) this.first;
        ((MediaSourceEventListener) this.second).onLoadCompleted(target.windowIndex, target.mediaPeriodId, (LoadEventInfo) this.third, (MediaLoadData) this.fourth);
        return;
    }
  }
}
