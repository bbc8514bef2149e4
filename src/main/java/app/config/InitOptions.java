package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class InitOptions extends GeneratedMessageLite<InitOptions, InitOptions.Builder> implements MessageLiteOrBuilder {
    public static final InitOptions defaultInstance;
    public Internal.ProtobufList<TypedValue> options_ = emptyProtobufList();
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<InitOptions> PARSER = null;

    static {
        InitOptions initOptions = new InitOptions();
        defaultInstance = initOptions;
        GeneratedMessageLite.registerDefaultInstance(InitOptions.class, initOptions);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InitOptions, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(InitOptions.defaultInstance);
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
                Object[] fieldInfo = {"options_", TypedValue.class};
                return newMessageInfo(defaultInstance, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", fieldInfo);
            case NEW_MUTABLE_INSTANCE:
                return new InitOptions();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser<InitOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (InitOptions.class) {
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
