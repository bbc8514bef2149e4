/* Stand-in for AdColony's ad web view (com.adcolony.sdk.b1, not served here): only the members the
 * project calls. A message whose id names this view runs its action; bounds, visibility and
 * transparency are applied to the view itself. Nothing is fetched from a network. */
package com.adcolony.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.ads2.AdMessage;
import kotlin.jvm.functions.Function0;

public class b1_2 extends WebView {
    public final int viewId;

    public b1_2(Context context, int viewId) {
        super(context);
        this.viewId = viewId;
    }

    public static void case_(b1_2 view, AdMessage message, Function0 action) {
        if (message.payload.getIntOrZero("id") == view.viewId) {
            action.invoke();
        }
    }

    public static void else_(b1_2 view, boolean transparent) {
        view.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }

    public void setBounds(AdMessage message) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = message.payload.getIntOrZero("width");
        params.height = message.payload.getIntOrZero("height");
        setLayoutParams(params);
        setX(message.payload.getIntOrZero("x"));
        setY(message.payload.getIntOrZero("y"));
    }

    public void setVisible(AdMessage message) {
        setVisibility(message.payload.getBoolean("visible") ? View.VISIBLE : View.INVISIBLE);
    }
}
