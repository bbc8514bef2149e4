/* Stand-in for the Wortise Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.wortise.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner of the given width (dp), 50 dp high. */
    public static AdSize getAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
