package app.config;

import t5.FC;
import t5.Gv;
import t5.Uv;
import t5.aV;
import t5.xJ;

public final class InitOptions extends Gv<InitOptions, InitOptions.Builder> implements FC {
    public static final InitOptions defaultInstance;
    public xJ.xb_2<TypedValue> options_ = (xJ.xb_2<TypedValue>) (xJ.xb_2) Uv.this_;
    public static volatile Gv.zN<InitOptions> PARSER = null;

    static {
        InitOptions initOptions = new InitOptions();
        defaultInstance = initOptions;
        Gv.private_(InitOptions.class, initOptions);
    }

    public static final class Builder extends Gv.fK<InitOptions, Builder> implements FC {
        public Builder() {
            super(InitOptions.defaultInstance);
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
                Object[] fieldInfo = {"options_", TypedValue.class};
                return new aV(defaultInstance, "", fieldInfo);
            case 3:
                return new InitOptions();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Gv.zN<InitOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (InitOptions.class) {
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
