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

    // Answers the runtime's requests by ordinal: init state, message info, new instance, builder, default instance, parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"idfa_", ""};
                return newMessageInfo(defaultInstance, "\u0000\u0000", fieldInfo);
            case 3:
                return new IdfaInfo();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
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
