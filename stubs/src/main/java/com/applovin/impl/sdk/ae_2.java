/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.impl.sdk;

import android.webkit.WebView;

public class ae_2 {
    public Object[] lastCall;

    public static void do_(ae_2 target, WebView webView) {
        target.lastCall = new Object[]{"do_", webView};
    }
}
