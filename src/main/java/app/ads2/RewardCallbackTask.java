/*
 * Reports a finished rewarded video to the mediation callback of the zone named in the message. It
 * reads the reward amount, reward name, success flag and zone id from the payload. It then looks
 * the zone up and calls onVideoComplete. Only when success is true does it also call
 * onUserEarnedReward with a Reward built from that name and amount.
 */
package app.ads2;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class RewardCallbackTask implements Runnable {
   public final SdkController host;
   public final AdMessage message;

   @Override
   public final void run() {
	   MarkerInterface markerInterface = this.host.listener;
	   // Extract json parameters:
	   JsonWrapper jsonWrapper = this.message.payload;
	   int amount = jsonWrapper.getIntOrZero("reward_amount");
	   String type = jsonWrapper.getStringOrEmpty("reward_name");
	   boolean verifySuccess = jsonWrapper.getBoolean("success");
	   String zoneId = jsonWrapper.getStringOrEmpty("zone_id");
	   // Fails if the listener is missing or not a router
	   Mediation.RewardedAdRouter router = (Mediation.RewardedAdRouter) markerInterface;
	   router.getClass();
	   // The zone id picks the zone; with no match, nothing is reported.
	   Mediation.RewardedZone zone = Mediation.RewardedAdRouter.findByZoneId(zoneId);
	   if (zone != null) {
		   MediationRewardedAdCallback callback = zone.rewardedCallback;
		   // When a zone is found but has no callback, neither event is reported.
		   if (callback != null) {
			   callback.onVideoComplete();
			   if (verifySuccess) {
				   Mediation.Reward reward = new Mediation.Reward(type, amount);
				   zone.rewardedCallback.onUserEarnedReward(reward);
			   }
		   }
	   }
   }

   public RewardCallbackTask(SdkController host, AdMessage message) {
      this.host = host;
      this.message = message;
   }
}
