/* Stand-in for the Unity Ads SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. */
package com.unity3d.services.ads.token;

/** Keeps the last native token in memory. */
public class InMemoryTokenStorage {
    public static volatile String token;

    public static void do_(String nativeToken) {
        token = nativeToken;
    }
}
