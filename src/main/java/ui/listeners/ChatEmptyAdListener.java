package ui.listeners;

import app.ads.AdClosedCallback;

/**
 * Close callback that does nothing, for ads shown with no follow-up action.
 */
public final class ChatEmptyAdListener implements AdClosedCallback {
    @Override
    public void onAdClosed() {

    }
}
