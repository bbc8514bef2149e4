package app.ads2;

/**
 * Receives the controller messages of the types it is registered for on the AdRouter.
 */
public interface BridgeHandler {
    /**
     * Called on the main thread, as the router posts each message there.
     */
    void handle(AdMessage message);
}
