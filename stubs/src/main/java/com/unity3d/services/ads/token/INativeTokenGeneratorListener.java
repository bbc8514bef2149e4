/* Stand-in for the Unity Ads SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. */
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
