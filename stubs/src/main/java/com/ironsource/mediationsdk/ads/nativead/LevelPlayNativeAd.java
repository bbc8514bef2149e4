/* Stand-in for the IronSource SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. */
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;

public class LevelPlayNativeAd {
    /** The click listener, or null. */
    public NativeAdInteractionListener for_;
}
