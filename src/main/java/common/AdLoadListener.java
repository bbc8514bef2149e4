package common;

/**
 * Told when a SCAR ad has loaded; failures go to the ad's handler instead.
 */
public interface AdLoadListener {
    /**
     * Runs on success only; the ad can be shown from here.
     */
    void onAdLoaded();
}
