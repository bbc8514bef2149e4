/*
 * Runnable that reports discarded upstream data through one of two paths, chosen by kind. Kind 0
 * hands the four objects to q_2.a_2.try_. Any other value calls onUpstreamDiscarded on a
 * MediaSourceEventListener. The objects must match kind, or the casts in run throw
 * ClassCastException.
 */
package player;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class UpstreamDiscardedTask implements Runnable {
  /**
   * Only 0 is special; every other value takes the default branch.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public UpstreamDiscardedTask(Object first, Object second, Object third, Object fourth, int kind) {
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
        q_2.a_2.try_(dispatcher, (q_2) this.second, (j_2) this.third, (m_2) this.fourth);
        return;
      default:
        // Unlike the load tasks, this branch takes the period id from third rather than from the
        // dispatcher, and only the window index comes from first.
        MediaSourceEventListener.EventDispatcher target = (MediaSourceEventListener.EventDispatcher) this.first;
        ((MediaSourceEventListener) this.second).onUpstreamDiscarded(target.windowIndex, (MediaSource.MediaPeriodId) this.third, (MediaLoadData) this.fourth);
        return;
    }
  }
}
