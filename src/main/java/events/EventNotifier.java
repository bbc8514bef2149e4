package events;

/**
 * Something that raises events to the handlers subscribed to it.
 */
public interface EventNotifier {
    boolean getHasSubscribers();

    /**
     * Handlers are plain Objects, so subscribe accepts any type.
     */
    void subscribe(Object handler);

    void unsubscribe(Object handler);
}
