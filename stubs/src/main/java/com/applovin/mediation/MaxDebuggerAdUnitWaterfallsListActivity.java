/* Stand-in for the AppLovin SDK API (not served here): only the members the app's files name,
 * own code. */
package com.applovin.mediation;

import android.app.Activity;

/** The debugger's waterfall list screen; it keeps the ad unit and SDK it was opened for. */
public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
    public Object adUnit;
    public Object sdk;
}
