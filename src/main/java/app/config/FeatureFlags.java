package app.config;

import t5.FC;
import t5.Gv;
import t5.aV;

public final class FeatureFlags extends Gv<FeatureFlags, FeatureFlags.Builder> implements FC {
    public static final FeatureFlags defaultInstance;
    public static volatile Gv.zN<FeatureFlags> PARSER = null;

    static {
        FeatureFlags featureFlags = new FeatureFlags();
        defaultInstance = featureFlags;
        Gv.private_(FeatureFlags.class, featureFlags);
    }

    public static final class Builder extends Gv.fK<FeatureFlags, Builder> implements FC {
        public Builder() {
            super(FeatureFlags.defaultInstance);
        }
    }

    // Answers the runtime's requests by ordinal: init state, message info, new instance, builder, default instance, parser.
    @Override
    public final Object import_(Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"openglGpuEnabled_", "opportunityIdPlacementValidation_"};
                return new aV(defaultInstance, "", fieldInfo);
            case 3:
                return new FeatureFlags();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Gv.zN<FeatureFlags> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureFlags.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new Gv.zN<>(defaultInstance);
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
