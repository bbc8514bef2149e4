/*
 * When run, removes the JavaScript interface named "NativeLayer" from the ad web view.
 */
package app.ads2;

public final class WebViewCleaner implements Runnable {
   public final AdWebView webView;


   public WebViewCleaner(AdWebView webView) {
      this.webView = webView;
   }

   @Override
   public final void run() {
      this.webView.removeJavascriptInterface("NativeLayer");
   }
}
