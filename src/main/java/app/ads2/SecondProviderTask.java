package app.ads2;

/**
 * Waits up to the limit for the second provider, then gives its info; empty info if cancelled.
 */
public final class SecondProviderTask implements TaskBatch.FallbackTask<JsonWrapper> {
    public final DeviceInfoCollector collector;
    public final long limitMillis;

    public SecondProviderTask(DeviceInfoCollector collector, long limitMillis) {
        this.collector = collector;
        this.limitMillis = limitMillis;
    }

    @Override
    public final JsonWrapper call() {
        // The info is read once the wait ends, whether or not the provider became ready.
        collector.secondProvider.awaitReady(limitMillis);
        return collector.secondProviderInfo();
    }

    @Override
    public final JsonWrapper fallback() {
        // Used when the call is cancelled, so callers always get an object.
        return new JsonWrapper();
    }
}
