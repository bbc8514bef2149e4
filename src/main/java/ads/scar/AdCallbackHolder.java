/*
 * Keeps the load listener that loadAd sets and the full-screen load callbacks call.
 */
package ads.scar;

import common.AdLoadListener;

public class AdCallbackHolder {
    public AdLoadListener callback;

    public final void setCallback(AdLoadListener adLoadListener) {
        this.callback = adLoadListener;
    }

}
