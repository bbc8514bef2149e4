/* Stand-in for AdColony's AdColonyInterstitialActivity (not served here): the activity an
 * interstitial shows in; no members are called. */
package com.adcolony.sdk;

import app.ads2.ViewActivity;

public class AdColonyInterstitialActivity extends ViewActivity {
}
