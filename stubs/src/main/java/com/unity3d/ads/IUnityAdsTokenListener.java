/* Stand-in for the Unity Ads SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. */
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
