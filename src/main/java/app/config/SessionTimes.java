package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public final class SessionTimes extends GeneratedMessageLite<SessionTimes, SessionTimes.Builder> implements MessageLiteOrBuilder {
    public static final SessionTimes DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<SessionTimes> PARSER = null;
    public Timestamp timestamp_;
    public Timestamp sessionTimestamp_;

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
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"timestamp_", "sessionTimestamp_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", objects);
            case NEW_MUTABLE_INSTANCE:
                return new SessionTimes();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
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
