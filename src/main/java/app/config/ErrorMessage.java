package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ErrorMessage extends GeneratedMessageLite<ErrorMessage, ErrorMessage.Builder> implements MessageLiteOrBuilder {
    public static final ErrorMessage DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<ErrorMessage> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<ErrorMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ErrorMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        ErrorMessage errorMessage = new ErrorMessage();
        DEFAULT_INSTANCE = errorMessage;
        GeneratedMessageLite.registerDefaultInstance(ErrorMessage.class, errorMessage);
    }

    @Override
    public Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"errorText_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ErrorMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser<ErrorMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
