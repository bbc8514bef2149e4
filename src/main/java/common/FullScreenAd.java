package common;

import android.app.Activity;

/**
 * A loaded SCAR interstitial or rewarded ad that can be shown over an activity.
 */
public interface FullScreenAd {
    /**
     * The ad must already have loaded before it is shown over the activity.
     */
    void show(Activity activity);
}
