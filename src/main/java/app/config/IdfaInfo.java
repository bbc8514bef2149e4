package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IdfaInfo extends GeneratedMessageLite<IdfaInfo, IdfaInfo.Builder> implements MessageLiteOrBuilder {
    public static final IdfaInfo defaultInstance;
    public boolean flagOne;
    public boolean flagTwo;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<IdfaInfo> PARSER = null;

    static {
        IdfaInfo idfaInfo = new IdfaInfo();
        defaultInstance = idfaInfo;
        GeneratedMessageLite.registerDefaultInstance(IdfaInfo.class, idfaInfo);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IdfaInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IdfaInfo.defaultInstance);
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
                Object[] fieldInfo = {"idfa_", ""};
                return newMessageInfo(defaultInstance, "\u0000\u0000", fieldInfo);
            case NEW_MUTABLE_INSTANCE:
                return new IdfaInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser<IdfaInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (IdfaInfo.class) {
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
