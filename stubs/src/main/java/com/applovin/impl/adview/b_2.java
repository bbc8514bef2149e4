/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the app's
 * files name, own code. */
package com.applovin.impl.adview;

import android.webkit.WebView;

/** The ad web view controller; this stand-in stops a web view's loading and marks actions run. */
public class b_2 {
    public boolean ran;

    public static void catch_(WebView webView) {
        webView.stopLoading();
    }

    public static void goto_(b_2 controller) {
        controller.ran = true;
    }
}
