/*
 * Receives a SCAR banner's lifecycle events; only a failed load carries details, a code and a
 * message.
 */
package handlers;

/**
 * A SCAR banner's events.
 */
public interface BannerAdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int code, String message);

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();
}
