package app.config;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VersionedContent2 extends GeneratedMessageLite<VersionedContent2, VersionedContent2.Builder> implements MessageLiteOrBuilder {
    public static final VersionedContent2 DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<VersionedContent2> PARSER = null;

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
        // The shared default value is read but not stored.
        ByteString defaultValue = ByteString.EMPTY;
    }

    @Override
    public Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"version_", "content_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new VersionedContent2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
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
