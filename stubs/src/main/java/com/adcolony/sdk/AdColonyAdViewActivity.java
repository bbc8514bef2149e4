/* Stand-in for AdColony's AdColonyAdViewActivity (not served here): only the members the project
 * calls. try_() closes the ad view's full-screen activity; nothing is fetched from a network. */
package com.adcolony.sdk;

import app.ads2.ViewActivity;

public class AdColonyAdViewActivity extends ViewActivity {
    public void try_() {
        finish();
    }
}
