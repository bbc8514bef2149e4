/*
 * Forwards a deep-link event to the presenter as a "deeplinkSuccess" event and ignores every other
 * event type.
 */
package ui.actions;

import listeners.EventListener;

public final class DeepLinkListener implements EventListener {
    public final WebAdPresenter presenter;

    public DeepLinkListener(final WebAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(EventListener.Event event) {
        if (event == EventListener.Event.DEEP_LINK) {
            // Sent with no data.
            presenter.sendEvent("deeplinkSuccess", null);
        }
    }
}
