/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.adview;

import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

/** The ad view controller; catch_ stops a web view's loading. */
public class b_2 {
    public Object[] lastCall;

    public static void this_(b_2 controller) {
        controller.lastCall = new Object[]{"this_"};
    }

    public static void else_(b_2 controller) {
        controller.lastCall = new Object[]{"else_"};
    }

    public static void break_(b_2 controller, WebView webView) {
        controller.lastCall = new Object[]{"break_", webView};
    }

    public static void new_(b_2 controller, AppLovinAd ad) {
        controller.lastCall = new Object[]{"new_", ad};
    }

    public static void goto_(b_2 controller) {
        controller.lastCall = new Object[]{"goto_"};
    }

    public static void catch_(WebView webView) {
        webView.stopLoading();
    }
}
