/* Stand-in for Google Mobile Ads' RewardItem (play-services-ads, not served here): a reward's
 * type and amount. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
