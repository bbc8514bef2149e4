/* Stand-in for the Mintegral SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.mbridge.msdk.foundation.controller;

/** The SDK's controller: one instance, holding the app id set at init. */
public class a_2 {
    private static final a_2 instance = new a_2();

    public String appId;

    public static a_2 d() {
        return instance;
    }

    /** The app id. */
    public String g() {
        return appId;
    }
}
