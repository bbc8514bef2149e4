/*
 * Hands each message to a DeviceInfoTask on AdsExecutor's executor.
 */
package app.ads2;

import java.util.concurrent.RejectedExecutionException;

public final class DeviceInfoHandler implements BridgeHandler {
   @Override
   public final void handle(AdMessage message) {
      DeviceInfoTask task = new DeviceInfoTask(message);
      boolean submitted = false;
      try {
         AdsExecutor.executor.execute(task);
         submitted = true;
      } catch (RejectedExecutionException e) {
         // submitted stays false
      }

      // If the executor refused the task, the error is logged and AdRegistry.disable() is called
      // instead.
      if(!submitted) {
         AdController.getController().getLogger().log("Error retrieving device info, disabling AdColony.", 0, 0, true);
         AdRegistry.disable();
      }
   }
}
