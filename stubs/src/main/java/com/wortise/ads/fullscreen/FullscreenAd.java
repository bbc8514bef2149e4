/* Stand-in for the Wortise Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.wortise.ads.fullscreen;

import android.app.Activity;

public interface FullscreenAd {
    boolean isAvailable();
    void showAd(Activity activity);
}
