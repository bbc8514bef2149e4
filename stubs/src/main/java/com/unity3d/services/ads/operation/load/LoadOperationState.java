/* Stand-in for an internal class of the Unity Ads SDK (not served here): only the members the app's
 * files name, own code. */
package com.unity3d.services.ads.operation.load;

/** The state of one ad load; running its deferred step marks it run. */
public class LoadOperationState {
    public boolean ran;

    public static void do_(LoadOperationState state) {
        state.ran = true;
    }
}
