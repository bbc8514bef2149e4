/*
 * Plays two roles, chosen by what target holds. As the extractor factory it passes target, cast to
 * l_2, to u_2.a_2.do_. As a listener event it reads the loading flag from target, cast to
 * PlaybackState. Only the method matching target's real type may be called; the other throws
 * ClassCastException.
 */
package player;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s;
import com.applovin.exoplayer2.h.u_2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import playback.PlaybackState;

public final class ExtractorWrapper implements s.a_2, ListenerSet.Event {
  public final Object target;

  public ExtractorWrapper(Object target) {
    this.target = target;
  }

  @Override
  public final s createProgressiveMediaExtractor() {
    // Fails here if target was supplied for the listener role.
    l_2 extractorsFactory = (l_2) this.target;
    return u_2.a_2.do_(extractorsFactory);
  }

  @Override
  public final void invoke(Object listener) {
    // Fails here if target was supplied for the factory role.
    PlaybackState state = (PlaybackState) this.target;
    Player.EventListener eventListener = (Player.EventListener) listener;
    // Both notifications carry the current isLoading value, the older callback first.
    eventListener.onLoadingChanged(state.isLoading);
    eventListener.onIsLoadingChanged(state.isLoading);
  }
}
