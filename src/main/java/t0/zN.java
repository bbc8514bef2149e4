package t0;

/** A playback listener handed one value at a time. */
public interface zN {
    void do_(w0.qH value);

    /** The moment of playback an event belongs to. */
    interface fK {
    }
}
