package app.ads2;

/**
 * Waits up to the limit for the first provider, then gives its info; empty info if cancelled.
 */
public final class FirstProviderTask implements TaskBatch.FallbackTask<JsonWrapper> {
    public final DeviceInfoCollector collector;
    public final long limitMillis;

    public FirstProviderTask(DeviceInfoCollector collector, long limitMillis) {
        this.collector = collector;
        this.limitMillis = limitMillis;
    }

    @Override
    public final JsonWrapper call() {
        // The info is read once the wait ends, whether or not the provider became ready.
        collector.firstProvider.awaitReady(limitMillis);
        return collector.firstProviderInfo();
    }

    @Override
    public final JsonWrapper fallback() {
        // Used when the call is cancelled, so callers always get an object.
        return new JsonWrapper();
    }
}
