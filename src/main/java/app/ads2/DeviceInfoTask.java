/*
 * Gathers device info off the calling thread and replies to the message with it. The collector's
 * own info is always included. Each of the two providers is read directly when its ready flag is
 * set; otherwise a task built with 2000L is added to one batch. The batch runs once for every
 * provider that was not ready. All parts are then merged into one JsonWrapper, and the reply is
 * sent from a runnable posted with AdsExecutor.post.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Collections;

public final class DeviceInfoTask implements Runnable {
   public final AdMessage message;

   @Override
   public final void run() {
      DeviceInfoCollector collector = AdController.getController().getDeviceInfoCollector();

      ArrayList<JsonWrapper> infos = new ArrayList<>(Collections.singletonList(collector.collectInfo()));
      TaskBatch<JsonWrapper> batch = new TaskBatch<>();
      if(collector.firstProvider.ready) {
         infos.add(collector.firstProviderInfo());
      } else {
         batch.add(new FirstProviderTask(collector, 2000L));
      }

      if(collector.secondProvider.ready) {
         infos.add(collector.secondProviderInfo());
      } else {
         batch.add(new SecondProviderTask(collector, 2000L));
      }

      // When both providers were ready, the batch is empty and is not run.
      if(!batch.tasks.isEmpty()) {
         infos.addAll(batch.runAll());
      }

      JsonWrapper merged = JsonUtils.merge(infos.toArray(new JsonWrapper[0]));
      AdsExecutor.post(new Runnable() {
         @Override
         public final void run() {
            DeviceInfoTask.this.message.reply(merged).send();
         }
      });
   }

   public DeviceInfoTask(AdMessage message) {
      this.message = message;
   }
}
