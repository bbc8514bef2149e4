/*
 * Accepts web messages of the form origin:payload and forwards the parsed payload to the
 * controller's router, but only when the origin part equals the web view's allowedOrigin.
 */
package app.ads2;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import java.util.List;
import java.util.Objects;

public final class WebMessageListener extends WebMessagePort.WebMessageCallback {
    public final AdWebView webView;

    public WebMessageListener(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onMessage(WebMessagePort webMessagePort, WebMessage webMessage) {
        if (webMessage != null) {
            String data = webMessage.getData();
            if (data != null) {
                List<String> list = new StringSplitter(":").split(2, data);
                // Null messages, messages that do not split into two parts, and messages from any
                // other origin are all dropped without a reply.
                if (list.size() == 2 && Objects.equals(list.get(0), this.webView.allowedOrigin)) {
                    JsonWrapper json = JsonUtils.parse(list.get(1), null);
                    AdRouter router = AdController.getController().getRouter();
                    router.handleMessage(json);
                }
            }
        }
    }
}
