package app.ads2;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ads2.StringSplitter;
import app.ads2.Strings;

public final class WebMessageListener extends WebMessagePort.WebMessageCallback {
    public final AdWebView bridge;

    public WebMessageListener(AdWebView webMessageRouter) {
        this.bridge = webMessageRouter;
    }

    @Override // android.webkit.WebMessagePort.WebMessageCallback
    public final void onMessage(WebMessagePort webMessagePort, WebMessage webMessage) {
        if (webMessage != null) {
            String data = webMessage.getData();
            if (data != null) {
                List list = new StringSplitter(":").split(2, data);
                if (list.size() == 2 && Intrinsics.areEqual(list.get(0), this.bridge.allowedOrigin)) {
                    JsonWrapper json = Strings.parse((String) list.get(1), null);
                    AdRouter router = AdController.getController().getRouter();
                    router.handleMessage(json);
                }
            }
        }
    }
}
