/* Stand-in for Google Mobile Ads' MediationRewardedAdCallback (play-services-ads, not served
 * here): the members the project calls; AdMob implements it. */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {
    void onVideoComplete();

    void onUserEarnedReward(RewardItem rewardItem);
}
