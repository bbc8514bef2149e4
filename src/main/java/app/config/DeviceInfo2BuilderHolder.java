/*
 * Carries one DeviceInfo2.Builder in a final field, set once at construction.
 */
package app.config;

public final class DeviceInfo2BuilderHolder {
    public final DeviceInfo2.Builder builder;

    public DeviceInfo2BuilderHolder(DeviceInfo2.Builder builder) {
        this.builder = builder;
    }
}
