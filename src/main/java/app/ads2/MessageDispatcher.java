/*
 * Runnable that sends a payload to the page in the web view, and does nothing while messages are
 * disabled.
 */
package app.ads2;

public final class MessageDispatcher implements Runnable {

    public final AdWebView webView;
    public final String payload;

    public MessageDispatcher(final AdWebView webView, final String payload) {
        this.webView = webView;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (!webView.getEnableMessages()) {
            return;
        }

        // The payload is spliced in as script text, so it must already be a valid JavaScript
        // expression.
        final String js = "NativeLayer.dispatch_messages(ADC3_update(" + payload + "), '" + webView.baseUrl + "');";
        webView.evaluate(js);
    }

}
