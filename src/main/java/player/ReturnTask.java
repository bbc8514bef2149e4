package player;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * Kind 0 forwards to the dispatcher helper; any other kind delivers an upstream-discarded
 * callback, where the third object is a period id rather than load info.
 */
public final class ReturnTask implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public ReturnTask(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final void run() {
    int i = this.kind;
    Object obj = this.fourth;
    Object obj2 = this.third;
    Object obj3 = this.second;
    Object obj4 = this.first;
    // Any kind other than 0 is treated as the listener branch.
    switch (i) {
      case 0:
        q_2.a_2 dispatcher = (q_2.a_2) obj4;
        q_2.a_2.try_(dispatcher, (q_2) obj3, (j_2) obj2, (m_2) obj);
        return;
      default:
        MediaSourceEventListener.EventDispatcher target = (MediaSourceEventListener.EventDispatcher) obj4;
        ((MediaSourceEventListener) obj3).onUpstreamDiscarded(target.windowIndex, (MediaSource.MediaPeriodId) obj2, (MediaLoadData) obj);
        return;
    }
  }
}
