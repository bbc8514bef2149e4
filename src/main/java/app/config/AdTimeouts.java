package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AdTimeouts extends GeneratedMessageLite<AdTimeouts, AdTimeouts.Builder> implements MessageLiteOrBuilder {
    public static final AdTimeouts defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<AdTimeouts> PARSER = null;

    static {
        AdTimeouts adTimeouts = new AdTimeouts();
        defaultInstance = adTimeouts;
        GeneratedMessageLite.registerDefaultInstance(AdTimeouts.class, adTimeouts);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AdTimeouts, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(AdTimeouts.defaultInstance);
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
                Object[] fieldInfo = {"loadTimeoutMs_", "showTimeoutMs_"};
                return newMessageInfo(defaultInstance, "", fieldInfo);
            case 3:
                return new AdTimeouts();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser<AdTimeouts> parser = PARSER;
                if (parser == null) {
                    synchronized (AdTimeouts.class) {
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
