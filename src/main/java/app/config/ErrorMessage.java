package app.config;

public final class ErrorMessage extends t5.Gv<ErrorMessage, ErrorMessage.Builder> implements t5.FC {
    public static final ErrorMessage DEFAULT_INSTANCE;
    public static volatile t5.Gv.zN<ErrorMessage> PARSER;

    public static final class Builder extends t5.Gv.fK<ErrorMessage, Builder> implements t5.FC {
        public Builder() {
            super(ErrorMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        ErrorMessage errorMessage = new ErrorMessage();
        DEFAULT_INSTANCE = errorMessage;
        t5.Gv.private_(ErrorMessage.class, errorMessage);
    }

    @Override
    public Object import_(t5.Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"errorText_"};
                return new t5.aV(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ErrorMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                t5.Gv.zN<ErrorMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new t5.Gv.zN<>(DEFAULT_INSTANCE);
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
