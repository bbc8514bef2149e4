package listeners;

/**
 * Told of the events of an ad's web view.
 */
public interface EventListener {
    enum Event { DEEP_LINK }

    void onEvent(Event event);
}
