package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Envelope extends GeneratedMessageLite<Envelope, Envelope.Builder> implements MessageLiteOrBuilder {
    public static final Envelope defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<Envelope> parser;
    public SessionInfo sharedData_;
    public Payload payload_;

    public static final class Builder extends GeneratedMessageLite.Builder<Envelope, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Envelope.defaultInstance);
        }
    }

    public static final class Payload extends GeneratedMessageLite<Payload, Payload.Builder> implements MessageLiteOrBuilder {
        public static final Payload defaultInstance;
        public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<Payload> parser;
        public Object value_;
        public int valueCase_;

        public static final class Builder extends GeneratedMessageLite.Builder<Payload, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(Payload.defaultInstance);
            }
        }

        static {
            Payload payload = new Payload();
            defaultInstance = payload;
            GeneratedMessageLite.registerDefaultInstance(Payload.class, payload);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(
                            defaultInstance,
                            "\u0000\t\u0001\u0000\u0001\t\t\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\u0008<\u0000\u0009<\u0000",
                            new Object[] {
                                    "value_", "valueCase_", TracingEvent.class, ErrorReport.class, DeviceInfo.class, BatchRequest.class,
                                    PlacementConfig.class, EventLog.class, VersionedContent.class, Attachment.class, DeviceInfo2.class
                            }
                    );
                case NEW_MUTABLE_INSTANCE:
                    return new Payload();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    // Lazily creates the shared parser with double-checked locking.
                    DefaultInstanceBasedParser<Payload> localParser = parser;
                    if (localParser == null) {
                        synchronized (Payload.class) {
                            localParser = parser;
                            if (localParser == null) {
                                localParser = new DefaultInstanceBasedParser(defaultInstance);
                                parser = localParser;
                            }
                        }
                    }
                    return localParser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Builder newBuilder() {
            return defaultInstance.createBuilder();
        }

    }

    public static final class SessionInfo extends GeneratedMessageLite<SessionInfo, SessionInfo.Builder> implements MessageLiteOrBuilder {
        public static final SessionInfo defaultInstance;
        public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<SessionInfo> parser;

        public static final class Builder extends GeneratedMessageLite.Builder<SessionInfo, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(SessionInfo.defaultInstance);
            }
        }

        static {
            SessionInfo sessionInfo = new SessionInfo();
            defaultInstance = sessionInfo;
            GeneratedMessageLite.registerDefaultInstance(SessionInfo.class, sessionInfo);
        }

        public SessionInfo() {
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(
                            defaultInstance,
                            "\u0000\u0000",
                            new Object[] {
                                    "bitField0_", "sessionToken_", "timestamps_", "", "developerConsent_",
                                    "", "currentState_", "testData_", "appStartTime_", "sdkStartTime_"
                            }
                    );
                case NEW_MUTABLE_INSTANCE:
                    return new SessionInfo();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_PARSER:
                    // Lazily creates the shared parser with double-checked locking.
                    DefaultInstanceBasedParser localParser = parser;
                    if (localParser == null) {
                        synchronized (SessionInfo.class) {
                            localParser = parser;
                            if (localParser == null) {
                                localParser = new DefaultInstanceBasedParser(defaultInstance);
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

    static {
        Envelope envelope = new Envelope();
        defaultInstance = envelope;
        GeneratedMessageLite.registerDefaultInstance(Envelope.class, envelope);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[] {"sharedData_", "payload_"});
            case NEW_MUTABLE_INSTANCE:
                return new Envelope();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Lazily creates the shared parser with double-checked locking.
                DefaultInstanceBasedParser localParser = parser;
                if (localParser == null) {
                    synchronized (Envelope.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new DefaultInstanceBasedParser(defaultInstance);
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
