package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * A protocol message the others name (in their fields, oneof cases or builder holders); it holds no
 * fields of its own.
 */
public final class ErrorReport2 extends GeneratedMessageLite<ErrorReport2, ErrorReport2.Builder> implements MessageLiteOrBuilder {
    public static final ErrorReport2 DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<ErrorReport2> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<ErrorReport2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ErrorReport2.DEFAULT_INSTANCE);
        }
    }

    static {
        ErrorReport2 message = new ErrorReport2();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(ErrorReport2.class, message);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                // proto3, no fields
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new ErrorReport2();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                DefaultInstanceBasedParser<ErrorReport2> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorReport2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
