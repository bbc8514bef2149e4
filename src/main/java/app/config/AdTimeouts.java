package app.config;

import t5.FC;
import t5.Gv;
import t5.aV;

public final class AdTimeouts extends Gv<AdTimeouts, AdTimeouts.Builder> implements FC {
    public static final AdTimeouts defaultInstance;
    public static volatile Gv.zN<AdTimeouts> PARSER = null;

    static {
        AdTimeouts adTimeouts = new AdTimeouts();
        defaultInstance = adTimeouts;
        Gv.private_(AdTimeouts.class, adTimeouts);
    }

    public static final class Builder extends Gv.fK<AdTimeouts, Builder> implements FC {
        public Builder() {
            super(AdTimeouts.defaultInstance);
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
                Object[] fieldInfo = {"loadTimeoutMs_", "showTimeoutMs_"};
                return new aV(defaultInstance, "", fieldInfo);
            case 3:
                return new AdTimeouts();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Gv.zN<AdTimeouts> parser = PARSER;
                if (parser == null) {
                    synchronized (AdTimeouts.class) {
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
