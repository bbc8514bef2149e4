package app.config;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VersionedContent extends GeneratedMessageLite<VersionedContent, VersionedContent.Builder> implements MessageLiteOrBuilder {
    public static final VersionedContent defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<VersionedContent> parser;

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
        // Reads the empty byte string constant; the value is not used.
        ByteString emptyBytes = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[] {"version_", "content_"});
            case 3:
                return new VersionedContent();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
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
