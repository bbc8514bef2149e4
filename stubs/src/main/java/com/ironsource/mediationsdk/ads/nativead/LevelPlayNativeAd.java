/* Stand-in for the IronSource SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. */
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class LevelPlayNativeAd {
    /** The ad's listener (load results and clicks), or null. */
    public LevelPlayNativeAdListener for_;
    /** The loaded ad's data and its view binder, once loaded. */
    public AdapterNativeAdData try_;
    public AdapterNativeAdViewBinder case_;
}
