/*
 * On click, opens the ad's clickUrl through a VIEW intent, then reports the click with the ad's
 * session id.
 */
package app.ads2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ClickThroughListener implements View.OnClickListener {
    public final AdInfo ad;

    public ClickThroughListener(AdInfo adInfo) {
        this.ad = adInfo;
    }

    @Override
    public final void onClick(View view) {
        AdInfo adInfo = this.ad;
        AdsExecutor.openIntent(new Intent("android.intent.action.VIEW", Uri.parse(adInfo.clickUrl)), false);
        ClickTracker.track(adInfo.getAdSessionId());
    }
}
