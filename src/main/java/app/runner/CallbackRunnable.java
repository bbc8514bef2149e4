/*
 * Defers one of three static calls as a Runnable: the constructor stores a kind code, a target and
 * an argument, and run casts both to the types that kind expects.
 */
package app.runner;

import android.webkit.WebView;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.impl.adview.b_2;
import com.applovin.impl.mediation.g_2;

public final class CallbackRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;

  public CallbackRunnable(int kind, Object target, Object argument) {
    super();
    this.kind = kind;
    this.argument = argument;
    this.target = target;
  }

  @Override
  public final void run() {
    // Kinds 0 and 1 return from their cases; any other kind falls through to g_2.final_.
    switch (kind) {
      case 0: {
        n_2.a_2.new_(((n_2.a_2) target), ((Exception) argument));
        return;
      }
      case 1: {
        b_2.break_(((b_2) target), ((WebView) argument));
        return;
      }
    }

    g_2.final_(((g_2) target), ((Runnable) argument));
  }
}
