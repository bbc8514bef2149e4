/* Stand-in for the AppLovin SDK API (not served here): only the members the app's files name,
 * own code. */
package com.applovin.mediation;

public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
