package app.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/**
 * The web view the JS controller runs in: a module of the bus. Messages for it are pushed in as
 * script while messages are enabled; postMessages from its page count only from allowedOrigin.
 */
@SuppressLint({"ViewConstructor"})
public class AdWebView extends WebView implements AdModule {
    public final int moduleId;
    public String baseUrl = "";
    public String allowedOrigin;
    public boolean enableMessages;

    public AdWebView(Context context, int moduleId) {
        super(context);
        this.moduleId = moduleId;
    }

    public final boolean getEnableMessages() {
        return enableMessages;
    }

    public final void evaluate(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    public void dispatch(JsonWrapper json) {
        // The brackets make the page receive a one-element array; the push runs on the main
        // thread, where WebView calls belong.
        AdsExecutor.post(new MessageDispatcher(this, "[" + json + "]"));
    }

    @Override
    public int getAdcModuleId() {
        return moduleId;
    }

    @Override
    public int getModuleId() {
        return moduleId;
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void reset() {
        // Only stops messages; the loaded page, baseUrl and allowedOrigin stay.
        enableMessages = false;
    }

    @Override
    public boolean isEnabled() {
        return enableMessages;
    }
}
