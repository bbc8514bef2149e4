/*
 * Defers one of three static calls as a Runnable: kind 0 passes an n_2.a_2 and an o_2 to
 * n_2.a_2.break_, kind 1 passes a q_2 and a Runnable to q_2.do_, and other kinds hand a native ad
 * load listener and error to m_2.protected_.
 */
package app.runner;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.e.q_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.sdk.utils.m_2;

public final class NativeAdRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public NativeAdRunnable(int kind, Object target, Object argument) {
    super();
    this.kind = kind;
    this.argument = argument;
    this.target = target;
  }

  @Override
  public final void run() {
    // Only kinds 0 and 1 return early; every other value reaches the listener call.
    switch (kind) {
      case 0: {
        n_2.a_2.break_(((n_2.a_2) target), ((o_2) argument));
        return;
      }
      case 1: {
        q_2.do_(((q_2) target), ((Runnable) argument));
        return;
      }
    }

    m_2.protected_(((AppLovinNativeAdLoadListener) target), ((AppLovinError) argument));
  }
}
