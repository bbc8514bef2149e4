package app.config;

public final class DeviceInfoBuilderHolder {
    public final DeviceInfo2.Builder builder;

    public DeviceInfoBuilderHolder(DeviceInfo2.Builder builder) {
        this.builder = builder;
    }
}
