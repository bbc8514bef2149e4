package app.config;

public final class Envelope extends t5.Gv<Envelope, Envelope.Builder> implements t5.FC {
    public static final Envelope defaultInstance;
    public static volatile t5.Gv.zN<Envelope> parser;

    public static final class Builder extends t5.Gv.fK<Envelope, Builder> implements t5.FC {
        public Builder() {
            super(Envelope.defaultInstance);
        }
    }

    public static final class Payload extends t5.Gv<Payload, Payload.Builder> implements t5.FC {
        public static final Payload defaultInstance;
        public static volatile t5.Gv.zN<Payload> parser;

        public static final class Builder extends t5.Gv.fK<Payload, Builder> implements t5.FC {
            public Builder() {
                super(Payload.defaultInstance);
            }
        }

        static {
            Payload payload = new Payload();
            defaultInstance = payload;
            t5.Gv.private_(Payload.class, payload);
        }

        @Override
        public final Object import_(t5.Gv.id_2 method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new t5.aV(
                            defaultInstance,
                            "",
                            new Object[] {
                                    "value_", "valueCase_", TracingEvent.class, ErrorReport.class, DeviceInfo.class, BatchRequest.class,
                                    PlacementConfig.class, EventLog.class, VersionedContent.class, Attachment.class, DeviceInfo2.class
                            }
                    );
                case 3:
                    return new Payload();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Lazily creates the shared parser with double-checked locking.
                    zN<Payload> localParser = parser;
                    if (localParser == null) {
                        synchronized (Payload.class) {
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

        public static Builder newBuilder() {
            return (Builder) defaultInstance.while_();
        }

    }

    public static final class SessionInfo extends t5.Gv<SessionInfo, SessionInfo.Builder> implements t5.FC {
        public static final SessionInfo defaultInstance;
        public static volatile t5.Gv.zN<SessionInfo> parser;

        public static final class Builder extends t5.Gv.fK<SessionInfo, Builder> implements t5.FC {
            public Builder() {
                super(SessionInfo.defaultInstance);
            }
        }

        static {
            SessionInfo sessionInfo = new SessionInfo();
            defaultInstance = sessionInfo;
            t5.Gv.private_(SessionInfo.class, sessionInfo);
        }

        public SessionInfo() {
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
                    return new t5.aV(
                            defaultInstance,
                            "",
                            new Object[] {
                                    "bitField0_", "sessionToken_", "timestamps_", "", "developerConsent_",
                                    "", "currentState_", "testData_", "appStartTime_", "sdkStartTime_"
                            }
                    );
                case 3:
                    return new SessionInfo();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    // Lazily creates the shared parser with double-checked locking.
                    zN localParser = parser;
                    if (localParser == null) {
                        synchronized (SessionInfo.class) {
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

    static {
        Envelope envelope = new Envelope();
        defaultInstance = envelope;
        t5.Gv.private_(Envelope.class, envelope);
    }

    @Override
    public final Object import_(t5.Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new t5.aV(defaultInstance, "", new Object[] {"sharedData_", "payload_"});
            case 3:
                return new Envelope();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                zN localParser = parser;
                if (localParser == null) {
                    synchronized (Envelope.class) {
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
