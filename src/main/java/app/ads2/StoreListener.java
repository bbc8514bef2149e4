package app.ads2;

/**
 * Told when the event database is ready for a streams schema.
 */
public interface StoreListener {
    /**
     * Receives the schema the database was prepared for.
     */
    void onStoreReady(StreamsConfig config);
}
