/* Stand-in for the Pangle (ByteDance) ad SDK's ad-source settings (not served here): only the
 * members the app calls, own code; nothing is fetched from a network. Off by default: a subclass
 * turns a switch on by overriding it. */
package com.bytedance.sdk.openadsdk.d.p;

public class k_2 {
    /** Whether log reporting is on. */
    public boolean c() {
        return false;
    }

    /** Whether the ad-stat counters move. */
    public boolean e() {
        return false;
    }

    /** The ad slot id, or null. */
    public String o() {
        return null;
    }
}
