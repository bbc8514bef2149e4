/* Stand-in for the Unity Ads SDK's load timeout handling (not served here): only the members the
 * app calls, own code; nothing is fetched from a network. */
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    /** Runs the load's deferred timeout step: marks it run. */
    public static void do_(LoadOperationState state) {
        state.ran = true;
    }
}
