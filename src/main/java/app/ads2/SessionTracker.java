package app.ads2;

/**
 * The SDK's view of the app's lifecycle: active, started, resumed, paused and visible.
 */
public final class SessionTracker {
    public boolean active;
    public boolean started;
    public boolean resumed;
    public boolean paused;
    public boolean visible;
    // Set when started flips; cleared by whoever reports the change.
    public boolean changed;

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setResumed(boolean resumed) {
        this.resumed = resumed;
        // Resuming implies visible; a false argument leaves visible as it was.
        if (resumed) {
            visible = true;
        }
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
}
