/* Stand-in for Pangle's (bytedance openadsdk, not served here) ad meta: only the members the app
 * calls; nothing is fetched from a network. */
package com.bytedance.sdk.openadsdk.core.f0;

public class q_2 {
}
