/*
 * Defers one of two static calls as a Runnable: kind 0 passes a String to n_2.a_2.if__2 with its
 * target, and every other kind passes a Unity Ads show completion state to ShowOperationState.do_.
 */
package app.runner;

import com.applovin.exoplayer2.m.n_2;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public ShowRunnable(int kind, Object target, Object argument) {
    super();
    this.kind = kind;
    this.argument = argument;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        n_2.a_2.if__2(((n_2.a_2) target), ((String) argument));
        return;
      }
    }

    ShowOperationState.do_(((ShowOperationState) target), ((UnityAds.UnityAdsShowCompletionState) argument));
  }
}
