/* Stand-in for the Google Mobile Ads SDK's AdMob adapter (play-services-ads, not served here): only
 * used as the key of network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
