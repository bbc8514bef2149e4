package player;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s;
import com.applovin.exoplayer2.h.u_2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import playback.PlaybackState;

/**
 * One wrapper serves two roles; target must be an extractor source for extractor creation and a
 * playback state for event dispatch, otherwise the cast fails.
 */
public final class ExtractorWrapper implements s.a_2, ListenerSet.Event {
  public final Object target;

  public ExtractorWrapper(Object target) {
    this.target = target;
  }

  @Override
  public final s createProgressiveMediaExtractor() {
    l_2 l = (l_2) this.target;
    return u_2.a_2.do_(l);
  }

  @Override
  public final void invoke(Object o) {
    PlaybackState state = (PlaybackState) this.target;
    Player.EventListener event = (Player.EventListener) o;
    // Both notifications carry the current isLoading value, the older callback first.
    event.onLoadingChanged(state.isLoading);
    event.onIsLoadingChanged(state.isLoading);
  }
}
