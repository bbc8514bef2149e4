package app.ads2;

import com.adcolony.sdk.AdColonyInterstitialActivity;
import http.FontLoader;

public final class ViewDismissTask implements Runnable {

    public final AdSlot holder;

    public ViewDismissTask(AdSlot slot) {
        this.holder = slot;
    }

    @Override
    public final void run() {
        // Cancellation is skipped while the current context is an interstitial activity, so the
        // callback fires only for other contexts.
        if (!(AdController.currentContext instanceof AdColonyInterstitialActivity)) {
            AdSlot adSlot = this.holder;
            FontLoader adLoaderCallback = adSlot.fontLoader;
            // A slot may have no callback registered, in which case nothing is reported.
            if (adLoaderCallback != null) {
                adLoaderCallback.onCancel(adSlot);
            }
        }
    }
}
