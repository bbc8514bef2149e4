package listeners;

/**
 * Takes the events an EventRegistry raises.
 */
public interface EventListener {
    void onEvent(Event event);

    enum Event {
        /**
         * The only kind, so a listener receives nothing else.
         */
        DEEP_LINK
    }
}
