/*
 * Holds one DeviceInfo.Builder in a final field; the builder itself stays mutable.
 */
package app.config;

public final class DeviceInfoBuilderHolder {
    public final DeviceInfo.Builder builder;

    public DeviceInfoBuilderHolder(DeviceInfo.Builder builder) {
        this.builder = builder;
    }
}
