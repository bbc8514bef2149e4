package player;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * Kind 0 forwards to the dispatcher helper; any other kind delivers a load-started callback. The
 * four objects must match the casts for the chosen kind.
 */
public final class DispatchTask implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;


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
        q_2.a_2.do_(dispatcher, (q_2) obj3, (j_2) obj2, (m_2) obj);
        return;
      default:
        MediaSourceEventListener.EventDispatcher target = (MediaSourceEventListener.EventDispatcher) obj4;
        ((MediaSourceEventListener) obj3).onLoadStarted(target.windowIndex, target.mediaPeriodId, (LoadEventInfo) obj2, (MediaLoadData) obj);
        return;
    }
  }

  public DispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

}
