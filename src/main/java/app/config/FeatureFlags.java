package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FeatureFlags extends GeneratedMessageLite<FeatureFlags, FeatureFlags.Builder> implements MessageLiteOrBuilder {
    public static final FeatureFlags defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<FeatureFlags> PARSER = null;

    static {
        FeatureFlags featureFlags = new FeatureFlags();
        defaultInstance = featureFlags;
        GeneratedMessageLite.registerDefaultInstance(FeatureFlags.class, featureFlags);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FeatureFlags, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(FeatureFlags.defaultInstance);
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
                Object[] fieldInfo = {"openglGpuEnabled_", "opportunityIdPlacementValidation_"};
                return newMessageInfo(defaultInstance, "", fieldInfo);
            case 3:
                return new FeatureFlags();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser<FeatureFlags> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureFlags.class) {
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
