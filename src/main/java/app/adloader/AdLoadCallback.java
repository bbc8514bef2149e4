package app.adloader;

/**
 * Told by AdLoader once the Mobile Ads SDK has started.
 */
public interface AdLoadCallback {
    /**
     * Called on the main thread once the Mobile Ads SDK reports initialization.
     */
    void onAdsReady();
}
