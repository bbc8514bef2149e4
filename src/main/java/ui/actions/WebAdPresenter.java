package ui.actions;

import java.util.ArrayList;
import java.util.List;

import app.view.OverlayView;
import events.PlacementEvent;

/**
 * The presenter of a web ad: it keeps the events it reports and dispatches, and shows its content
 * view.
 */
public class WebAdPresenter {
    public OverlayView contentView;
    public final List<String> sentEvents = new ArrayList<>();
    public final List<PlacementEvent> dispatchedEvents = new ArrayList<>();

    public void sendEvent(String name, String value) {
        // Same format as AdPresenter.reportEvent: the name alone when value is null, else
        // "name:value".
        sentEvents.add(value == null ? name : name + ":" + value);
    }

    public void dispatchEvent(PlacementEvent event) {
        // Events are only kept here, in dispatch order; this method sends nothing.
        dispatchedEvents.add(event);
    }
}
