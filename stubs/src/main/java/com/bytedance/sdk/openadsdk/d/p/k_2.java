/* Stand-in for Pangle's (bytedance openadsdk, not served here) ad-log source: only the members
 * the app calls; nothing is fetched from a network. */
package com.bytedance.sdk.openadsdk.d.p;

import java.util.concurrent.Executor;

import ads.event.dispatch.ListenerEventManager;

public interface k_2 {
    /** The log executor; may be null. */
    Executor a();

    /** The fallback executor; may be null. */
    Executor b();

    /** Whether log reporting is on. */
    boolean c();

    /** The log manager that takes this source's logs (in the process that holds the log). */
    ListenerEventManager d();

    /** Whether event counting is on. */
    boolean e();

    ListenerEventManager getEventManager();

    boolean l();

    void h();

    /** The slot id. */
    String o();
}
