/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

/** Binds a loaded native ad to its views. */
public class AdapterNativeAdViewBinder {
}
