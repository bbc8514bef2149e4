/* Stand-in for the Pangle (ByteDance) ad SDK's ad-source settings (not served here): only the
 * members the app calls, own code; nothing is fetched from a network. Off by default: a subclass
 * turns a switch on by overriding it. */
package com.bytedance.sdk.openadsdk.d.p;

import java.util.concurrent.Executor;

import ads.event.dispatch.ListenerEventManager;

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

    /** The ad-log executor, or null. */
    public Executor a() {
        return null;
    }

    /** The fallback executor, or null. */
    public Executor b() {
        return null;
    }

    /** The log manager of the process that holds the ad log, or null. */
    public ListenerEventManager d() {
        return null;
    }

    /** The ad-log event manager, or null. */
    public ListenerEventManager getEventManager() {
        return null;
    }

    /** Whether the per-channel stats are reported. */
    public boolean l() {
        return false;
    }

    public void h() {
    }
}
