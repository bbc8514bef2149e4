package callbacks;

/**
 * Receives one result object, as buffer.DeviceInfo does for the device-info collection.
 */
public interface Callback {
    /**
     * The result is untyped; receivers cast it to what they expect.
     */
    void onResult(Object result);
}
