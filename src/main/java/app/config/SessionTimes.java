package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public final class SessionTimes extends GeneratedMessageLite<SessionTimes, SessionTimes.Builder> implements MessageLiteOrBuilder {
    public static final SessionTimes DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<SessionTimes> PARSER = null;
    public Timestamp timestamp_;

    public static final class Builder extends GeneratedMessageLite.Builder<SessionTimes, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SessionTimes.DEFAULT_INSTANCE);
        }
    }

    static {
        SessionTimes sessionTimes = new SessionTimes();
        DEFAULT_INSTANCE = sessionTimes;
        GeneratedMessageLite.registerDefaultInstance(SessionTimes.class, sessionTimes);
    }

    @Override
    public Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"timestamp_", "sessionTimestamp_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SessionTimes();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser<SessionTimes> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionTimes.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
