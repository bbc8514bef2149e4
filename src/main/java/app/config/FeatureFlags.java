package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FeatureFlags extends GeneratedMessageLite<FeatureFlags, FeatureFlags.Builder> implements MessageLiteOrBuilder {
    public static final FeatureFlags defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<FeatureFlags> PARSER = null;
    public boolean openglGpuEnabled_;
    public boolean opportunityIdPlacementValidation_;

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

    // Answers the runtime's requests: init state, message info, new instance, builder, default instance, parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] fieldInfo = {"openglGpuEnabled_", "opportunityIdPlacementValidation_"};
                return newMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007", fieldInfo);
            case NEW_MUTABLE_INSTANCE:
                return new FeatureFlags();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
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
