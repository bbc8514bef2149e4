package app.stream;

/** Whether a write was cancelled, shared between the writer and its sink. */
public class CancelState {
    /**
     * Volatile, so the sink sees a cancel made on the writer's thread.
     */
    public volatile boolean cancelled;
}
