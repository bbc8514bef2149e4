/* Stand-in for the Unity Ads SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. Calls are kept in lastCall (name, then arguments). */
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public Object[] lastCall;

    public static void new_(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
        state.lastCall = new Object[]{"new_", error, message};
    }

    public static void do_(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
        state.lastCall = new Object[]{"do_", completion};
    }
}
