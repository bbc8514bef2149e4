package app.config;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VersionedContent2 extends GeneratedMessageLite<VersionedContent2, VersionedContent2.Builder> implements MessageLiteOrBuilder {
    public static final VersionedContent2 DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<VersionedContent2> PARSER = null;
    public int version_;
    public ByteString content_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedContent2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedContent2.DEFAULT_INSTANCE);
        }
    }

    static {
        VersionedContent2 versionedContent2 = new VersionedContent2();
        DEFAULT_INSTANCE = versionedContent2;
        GeneratedMessageLite.registerDefaultInstance(VersionedContent2.class, versionedContent2);
    }

    public VersionedContent2() {
    }

    @Override
    public Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"version_", "content_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n", objects);
            case NEW_MUTABLE_INSTANCE:
                return new VersionedContent2();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser<VersionedContent2> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedContent2.class) {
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
