package app.config;

import t5.YZ;

public final class SessionTimes extends t5.Gv<SessionTimes, SessionTimes.Builder> implements t5.FC {
    public static final SessionTimes DEFAULT_INSTANCE;
    public static volatile t5.Gv.zN<SessionTimes> PARSER = null;
    public YZ timestamp_;

    public static final class Builder extends t5.Gv.fK<SessionTimes, Builder> implements t5.FC {
        public Builder() {
            super(SessionTimes.DEFAULT_INSTANCE);
        }
    }

    static {
        SessionTimes sessionTimes = new SessionTimes();
        DEFAULT_INSTANCE = sessionTimes;
        t5.Gv.private_(SessionTimes.class, sessionTimes);
    }

    @Override
    public Object import_(t5.Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"timestamp_", "sessionTimestamp_"};
                return new t5.aV(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SessionTimes();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                t5.Gv.zN<SessionTimes> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionTimes.class) {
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
