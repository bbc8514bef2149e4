/*
 * Runnable that calls onCancel with the slot on the slot's listener, except when the current
 * context is the interstitial activity class; with a null listener it does nothing.
 */
package app.ads2;

import com.adcolony.sdk.AdColonyInterstitialActivity;
import http.FontLoader;

public final class ViewDismissTask implements Runnable {

    public final AdSlot slot;

    public ViewDismissTask(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final void run() {
        if (!(AdController.currentContext instanceof AdColonyInterstitialActivity)) {
            AdSlot adSlot = this.slot;
            FontLoader listener = adSlot.listener;
            if (listener != null) {
                listener.onCancel(adSlot);
            }
        }
    }
}
