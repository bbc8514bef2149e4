/* Stand-in for the Unity Ads SDK's load-operation state (not served here): only the members the
 * app calls, own code; nothing is fetched from a network. */
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    /** Set once the load has timed out. */
    public boolean timedOut;
}
