package events;

/**
 * One event sent to a dispatcher's listeners: its type and data.
 */
public final class Event {
    /**
     * Both fields are final, so an event cannot change once it is sent.
     */
    public final int type;
    public final Object data;

    public Event(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
