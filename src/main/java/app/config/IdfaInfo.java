package app.config;

import t5.FC;
import t5.Gv;
import t5.aV;

public final class IdfaInfo extends Gv<IdfaInfo, IdfaInfo.Builder> implements FC {
    public static final IdfaInfo defaultInstance;
    public boolean flagOne;
    public boolean flagTwo;
    public static volatile Gv.zN<IdfaInfo> PARSER = null;

    static {
        IdfaInfo idfaInfo = new IdfaInfo();
        defaultInstance = idfaInfo;
        Gv.private_(IdfaInfo.class, idfaInfo);
    }

    public static final class Builder extends Gv.fK<IdfaInfo, Builder> implements FC {
        public Builder() {
            super(IdfaInfo.defaultInstance);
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
                Object[] fieldInfo = {"idfa_", ""};
                return new aV(defaultInstance, "", fieldInfo);
            case 3:
                return new IdfaInfo();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Gv.zN<IdfaInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (IdfaInfo.class) {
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
