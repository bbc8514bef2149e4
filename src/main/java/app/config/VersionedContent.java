package app.config;

public final class VersionedContent extends t5.Gv<VersionedContent, VersionedContent.Builder> implements t5.FC {
    public static final VersionedContent defaultInstance;
    public static volatile t5.Gv.zN<VersionedContent> parser;

    public static final class Builder extends t5.Gv.fK<VersionedContent, Builder> implements t5.FC {
        public Builder() {
            super(VersionedContent.defaultInstance);
        }
    }

    static {
        VersionedContent versionedContent = new VersionedContent();
        defaultInstance = versionedContent;
        t5.Gv.private_(VersionedContent.class, versionedContent);
    }

    public VersionedContent() {
        // Reads the empty byte string constant; the value is not used.
        t5.mC.id_2 emptyBytes = t5.mC.else_;
    }

    @Override
    public final Object import_(t5.Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new t5.aV(defaultInstance, "", new Object[] {"version_", "content_"});
            case 3:
                return new VersionedContent();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                zN localParser = parser;
                if (localParser == null) {
                    synchronized (VersionedContent.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new zN(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

}
