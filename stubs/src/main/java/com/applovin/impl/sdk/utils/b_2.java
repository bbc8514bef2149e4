/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. */
package com.applovin.impl.sdk.utils;

import android.app.Activity;

/** Activity lifecycle hooks; a_2 hears of a created activity. */
public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
