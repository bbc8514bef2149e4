/*
 * Combines a bundle-restoring factory, a listener event and an integer scaling helper. fromBundle
 * forwards the bundle to ac_2.do_, and invoke only casts each listener to AnalyticsListener. Both
 * constructors ignore their arguments.
 */
package player;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ac_2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import playback.MediaConfig;

public final class PlayerFactory implements g_2.a_2, ListenerSet.Event {

  public PlayerFactory() {
  }

  public PlayerFactory(AnalyticsListener.EventTime info, MediaConfig config) {
  }

  /**
   * Multiplies before dividing, then truncates: value 3, dimension 100, spans 4 and spacing 8 give
   * 300/4+8 = 83. value*dimension can overflow int, and spans 0 throws ArithmeticException.
   */
  public static int scaleAndOffset(int value, int dimension, int spans, int spacing) {
    return (value * dimension / spans) + spacing;
  }

  @Override
  public void invoke(Object listener) {
    ((AnalyticsListener) listener).getClass();
  }

  @Override
  public g_2 fromBundle(Bundle bundle) {
    return ac_2.do_(bundle);
  }
}
