/* Stand-in for the AppLovin MAX SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);
    private final int height;

    private MaxAdFormat(int height) {
        this.height = height;
    }

    /** The adaptive size in dp for the activity's width: the format's height, 50 dp for a banner. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        // The width is ignored here, unlike the SDK.
        return new AppLovinSdkUtils.Size(height);
    }
}
