package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AdTimeouts extends GeneratedMessageLite<AdTimeouts, AdTimeouts.Builder> implements MessageLiteOrBuilder {
    public static final AdTimeouts defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<AdTimeouts> PARSER = null;
    public int loadTimeoutMs_;
    public int showTimeoutMs_;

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

    // Answers the runtime's requests: init state, message info, new instance, builder, default instance, parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] fieldInfo = {"loadTimeoutMs_", "showTimeoutMs_"};
                return newMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", fieldInfo);
            case NEW_MUTABLE_INSTANCE:
                return new AdTimeouts();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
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
