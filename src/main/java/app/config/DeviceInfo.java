package app.config;

import t5.FC;
import t5.Gv;
import t5.aV;

public final class DeviceInfo extends Gv<DeviceInfo, DeviceInfo.Builder> implements FC {
    public static final DeviceInfo defaultInstance;
    public static volatile Gv.zN<DeviceInfo> PARSER = null;

    static {
        DeviceInfo deviceInfo = new DeviceInfo();
        defaultInstance = deviceInfo;
        Gv.private_(DeviceInfo.class, deviceInfo);
    }

    public static final class Builder extends Gv.fK<DeviceInfo, Builder> implements FC {
        public Builder() {
            super(DeviceInfo.defaultInstance);
        }
    }

    // Answers the runtime's requests by ordinal: init state, message info, new instance, builder, default instance, parser.
    @Override
    public final Object import_(Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"staticDeviceInfo_", "dynamicDeviceInfo_"};
                return new aV(defaultInstance, "", fieldInfo);
            case 3:
                return new DeviceInfo();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Gv.zN<DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new Gv.zN<>(defaultInstance);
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
