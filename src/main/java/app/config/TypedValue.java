package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TypedValue extends GeneratedMessageLite<TypedValue, TypedValue.Builder> implements MessageLiteOrBuilder {
    public static final TypedValue DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<TypedValue> PARSER;
    public int bitField0_;

    public static final class Builder extends GeneratedMessageLite.Builder<TypedValue, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(TypedValue.DEFAULT_INSTANCE);
        }
    }

    static {
        TypedValue typedValue = new TypedValue();
        DEFAULT_INSTANCE = typedValue;
        GeneratedMessageLite.registerDefaultInstance(TypedValue.class, typedValue);
    }

    @Override
    public Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "type_", "customType_", "value_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", objects);
            case NEW_MUTABLE_INSTANCE:
                return new TypedValue();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser<TypedValue> parser = PARSER;
                if (parser == null) {
                    synchronized (TypedValue.class) {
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
