/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

/** A LevelPlay native ad: its listener, and once loaded its data and view binder. */
public class LevelPlayNativeAd {
    public LevelPlayNativeAdListener for_;
    public AdapterNativeAdData try_;
    public AdapterNativeAdViewBinder case_;
}
