package app.config;

public final class TypedValue extends t5.Gv<TypedValue, TypedValue.Builder> implements t5.FC {
    public static final TypedValue DEFAULT_INSTANCE;
    public static volatile t5.Gv.zN<TypedValue> PARSER;
    public int bitField0_;

    public static final class Builder extends t5.Gv.fK<TypedValue, Builder> implements t5.FC {
        public Builder() {
            super(TypedValue.DEFAULT_INSTANCE);
        }
    }

    static {
        TypedValue typedValue = new TypedValue();
        DEFAULT_INSTANCE = typedValue;
        t5.Gv.private_(TypedValue.class, typedValue);
    }

    @Override
    public Object import_(t5.Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"bitField0_", "type_", "customType_", "value_"};
                return new t5.aV(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TypedValue();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                t5.Gv.zN<TypedValue> parser = PARSER;
                if (parser == null) {
                    synchronized (TypedValue.class) {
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
