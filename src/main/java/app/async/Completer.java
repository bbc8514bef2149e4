package app.async;

/**
 * What completes a SafeFuture from outside: the future, a tag naming the source, the future told
 * of cancels (cancellationFuture) and whether a completion was attempted. The references are
 * dropped once the future is completed.
 */
public final class Completer<T> {
    public Object tag;
    public SafeFuture<T> future;
    public ResolvableFuture<Void> cancellationFuture;
    /**
     * True once any completion was tried, whether or not it succeeded.
     */
    public boolean attemptedSetting;
}
