/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. */
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

/** The debugger's ad unit screen. */
public class d_2 {
    public static void if__2(a_2 adUnit, n_2 sdk, MaxDebuggerAdUnitWaterfallsListActivity activity) {
        activity.adUnit = adUnit;
        activity.sdk = sdk;
    }
}
