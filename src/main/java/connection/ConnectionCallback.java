package connection;

/**
 * Told when the remote config has been applied and the app may go on.
 */
public interface ConnectionCallback {
    /**
     * Called after the remote config is applied; the app goes on from here.
     */
    void onConnectionChecked();
}
