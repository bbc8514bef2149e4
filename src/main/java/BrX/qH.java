package BrX;

/**
 * What completes a vB from outside: the future (if__2), a tag naming the source (do_), the future
 * told of cancels (for_) and whether a completion was attempted (new_). The references are dropped
 * once the future is completed.
 */
public final class qH<T> {
    public Object do_;
    public vB<T> if__2;
    public xb_2<Void> for_;
    public boolean new_;
}
