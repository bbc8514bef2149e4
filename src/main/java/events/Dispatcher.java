package events;

/**
 * Sends events to listeners; each entry holds one listener.
 */
public final class Dispatcher {
    public interface Listener {
        void onEvent(Event event);
    }

    /**
     * Each entry holds exactly one listener, fixed when the entry is made.
     */
    public static final class Entry {
        public final Listener listener;

        public Entry(Listener listener) {
            this.listener = listener;
        }
    }
}
