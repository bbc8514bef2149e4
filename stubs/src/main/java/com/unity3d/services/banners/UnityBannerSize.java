/* Stand-in for the Unity Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A standard 320x50 banner. */
    public static UnityBannerSize getDynamicSize(Context context) {
        // Fixed here; Unity Ads picks the size by screen.
        return new UnityBannerSize(320, 50);
    }
}
