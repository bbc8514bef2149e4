/* Stand-in for the Unity Ads SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. */
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {
    /** With no SDK running there is no token: the listener gets null. */
    public static void do_(IUnityAdsTokenListener listener) {
        listener.onUnityAdsTokenReady(null);
    }
}
