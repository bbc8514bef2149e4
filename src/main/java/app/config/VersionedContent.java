package app.config;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VersionedContent extends GeneratedMessageLite<VersionedContent, VersionedContent.Builder> implements MessageLiteOrBuilder {
    public static final VersionedContent defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<VersionedContent> parser;
    public int version_;
    public ByteString content_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedContent, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedContent.defaultInstance);
        }
    }

    static {
        VersionedContent versionedContent = new VersionedContent();
        defaultInstance = versionedContent;
        GeneratedMessageLite.registerDefaultInstance(VersionedContent.class, versionedContent);
    }

    public VersionedContent() {
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n", new Object[] {"version_", "content_"});
            case NEW_MUTABLE_INSTANCE:
                return new VersionedContent();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Lazily creates the shared parser with double-checked locking.
                DefaultInstanceBasedParser localParser = parser;
                if (localParser == null) {
                    synchronized (VersionedContent.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new DefaultInstanceBasedParser(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

}
