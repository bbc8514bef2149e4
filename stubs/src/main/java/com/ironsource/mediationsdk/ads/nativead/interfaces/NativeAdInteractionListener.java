/* Stand-in for the IronSource SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. */
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

public interface NativeAdInteractionListener {
    void onAdClicked(LevelPlayNativeAd nativeAd, AdInfo adInfo);
}
