package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements MessageLiteOrBuilder {
    public static final DeviceInfo defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<DeviceInfo> PARSER = null;

    static {
        DeviceInfo deviceInfo = new DeviceInfo();
        defaultInstance = deviceInfo;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, deviceInfo);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DeviceInfo.defaultInstance);
        }
    }

    // Answers the runtime's requests by ordinal: init state, message info, new instance, builder, default instance, parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"staticDeviceInfo_", "dynamicDeviceInfo_"};
                return newMessageInfo(defaultInstance, "\u0000\u0000", fieldInfo);
            case 3:
                return new DeviceInfo();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser<DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
