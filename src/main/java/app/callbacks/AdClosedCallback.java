package app.callbacks;

/**
 * Told when an interstitial has closed, or when none was shown, so the caller goes on.
 */
public interface AdClosedCallback {
    /**
     * Called in both cases, so put the continuing work here.
     */
    void onAdClosed();
}
