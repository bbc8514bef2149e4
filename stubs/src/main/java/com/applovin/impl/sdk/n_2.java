/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** The SDK core: initialization reports to its listener at once, nothing is fetched. */
public class n_2 {
    public Object[] lastCall;

    public static void do_(n_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public static void try_(n_2 sdk) {
        sdk.lastCall = new Object[]{"try_"};
    }
}
