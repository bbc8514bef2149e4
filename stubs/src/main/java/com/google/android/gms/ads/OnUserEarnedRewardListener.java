/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): only the members the
 * app calls, own code; nothing is fetched from a network. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
