/*
 * Starts periodic network checks when a message arrives. It creates a single-thread scheduler on
 * the shared FutureHolder the first time one is needed. It then schedules a NetworkCheckTask every
 * 1000 ms with no initial delay, but only while no future is stored.
 */
package app.ads2;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class NetworkCheckStarter implements BridgeHandler {
   public final FutureHolder networkChecker;

   public NetworkCheckStarter(FutureHolder networkChecker) {
      this.networkChecker = networkChecker;
   }

   @Override
   public final void handle(AdMessage message) {
	   FutureHolder checker = this.networkChecker;
	   if(checker.executor == null) {
		   checker.executor = Executors.newSingleThreadScheduledExecutor();
	   }

	   // While a future is stored, later messages do not add a second schedule.
	   if(checker.future == null) {
		   try {
			   checker.future = checker.executor.scheduleAtFixedRate(new NetworkCheckTask(checker),
					   0L, 1000L, TimeUnit.MILLISECONDS);
		   } catch (RejectedExecutionException e) {
			   String errorMessage = "Error when scheduling network checks: " + e.toString();
			   LogUtils.log(errorMessage, 0, 0, true);
		   }
		   // Runs even after a rejection, when the future is still null, so the next message tries
		   // to schedule again.
		   checker.onScheduled();
	   }
   }
}
