package ui.actions;

import listeners.EventListener;

public final class DeepLinkListener implements EventListener {
    public final HostConfig handler;

    public DeepLinkListener(final HostConfig handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(EventListener.Event event) {
        // Other event types are ignored; only DEEP_LINK reports deeplinkSuccess.
        if (event == EventListener.Event.DEEP_LINK) {
            handler.sendEvent("deeplinkSuccess", null);
        }
    }
}
