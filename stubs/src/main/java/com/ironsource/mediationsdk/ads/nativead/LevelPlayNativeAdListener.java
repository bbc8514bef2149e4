/* Stand-in for the IronSource SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. */
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;

/** A native ad's listener: its load results and its clicks. */
public interface LevelPlayNativeAdListener extends NativeAdLoadListener, NativeAdInteractionListener {
}
