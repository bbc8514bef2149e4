/*
 * An ad-closed callback whose handler does nothing when the ad closes.
 */
package ui.listeners;

import app.callbacks.AdClosedCallback;

public final class ChatEmptyAdListener implements AdClosedCallback {
    @Override
    public void onAdClosed() {

    }
}
