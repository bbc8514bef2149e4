package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ErrorReport extends GeneratedMessageLite<ErrorReport, ErrorReport.Builder> implements MessageLiteOrBuilder {
    public static final ErrorReport defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<ErrorReport> PARSER = null;

    static {
        ErrorReport errorReport = new ErrorReport();
        defaultInstance = errorReport;
        GeneratedMessageLite.registerDefaultInstance(ErrorReport.class, errorReport);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ErrorReport, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ErrorReport.defaultInstance);
        }
    }

    // Answers the runtime's requests by ordinal: init state, message info, new instance, builder, default instance, parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"errorType_", "message_"};
                return newMessageInfo(defaultInstance, "\u0000\u0000", fieldInfo);
            case 3:
                return new ErrorReport();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser<ErrorReport> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorReport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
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
