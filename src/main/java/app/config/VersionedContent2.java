package app.config;

public final class VersionedContent2 extends t5.Gv<VersionedContent2, VersionedContent2.Builder> implements t5.FC {
    public static final VersionedContent2 DEFAULT_INSTANCE;
    public static volatile t5.Gv.zN<VersionedContent2> PARSER = null;

    public static final class Builder extends t5.Gv.fK<VersionedContent2, Builder> implements t5.FC {
        public Builder() {
            super(VersionedContent2.DEFAULT_INSTANCE);
        }
    }

    static {
        VersionedContent2 versionedContent2 = new VersionedContent2();
        DEFAULT_INSTANCE = versionedContent2;
        t5.Gv.private_(VersionedContent2.class, versionedContent2);
    }

    public VersionedContent2() {
        // The shared default value is read but not stored.
        t5.mC.id_2 defaultValue = t5.mC.else_;
    }

    @Override
    public Object import_(t5.Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"version_", "content_"};
                return new t5.aV(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new VersionedContent2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                t5.Gv.zN<VersionedContent2> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedContent2.class) {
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
