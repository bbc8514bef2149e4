/*
 * Runnable whose run method only calls Finalizer.finish.
 */
package ads.event.dispatch;

import support.Finalizer;

public final class FinalizeTask implements Runnable {

  @Override public void run() {
    Finalizer.finish();
  }
}
