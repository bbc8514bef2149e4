/*
 * A handling thread marks a message as handled while other threads read the outcome; all three
 * state methods lock on the message itself.
 */
package playback;

/**
 * A message for the player: its type and payload, for a target, marked processed once handled.
 */
public final class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    private boolean processed;
    private boolean delivered;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean isDelivered) {
        // The OR keeps delivered true once any call has passed true; a later call with false
        // cannot clear it.
        delivered |= isDelivered;
        processed = true;
        // Wakes every thread waiting on this message's monitor.
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }

    public synchronized boolean isDelivered() {
        return delivered;
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }
}
