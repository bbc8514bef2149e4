/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource.mediationsdk.ads.nativead;

/** A loaded native ad's texts. */
public class AdapterNativeAdData {
    public final String title;

    public AdapterNativeAdData(String title) {
        this.title = title;
    }
}
