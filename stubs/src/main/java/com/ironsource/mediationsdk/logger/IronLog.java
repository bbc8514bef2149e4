/* Stand-in for the IronSource (LevelPlay) SDK's IronLog (not served here): only the members the
 * project calls; lines go to android.util.Log. */
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    ADAPTER_API, INTERNAL;

    public void verbose(String message) {
        Log.v("IronSource", message);
    }

    public void info(String message) {
        Log.i("IronSource", message);
    }
}
