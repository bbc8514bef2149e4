package app.config;

import t5.FC;
import t5.Gv;
import t5.aV;

public final class ErrorReport extends Gv<ErrorReport, ErrorReport.Builder> implements FC {
    public static final ErrorReport defaultInstance;
    public static volatile Gv.zN<ErrorReport> PARSER = null;

    static {
        ErrorReport errorReport = new ErrorReport();
        defaultInstance = errorReport;
        Gv.private_(ErrorReport.class, errorReport);
    }

    public static final class Builder extends Gv.fK<ErrorReport, Builder> implements FC {
        public Builder() {
            super(ErrorReport.defaultInstance);
        }
    }

    // Answers the runtime's requests by ordinal: init state, message info, new instance, builder, default instance, parser.
    @Override
    public final Object import_(Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"errorType_", "message_"};
                return new aV(defaultInstance, "", fieldInfo);
            case 3:
                return new ErrorReport();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                Gv.zN<ErrorReport> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorReport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new Gv.zN<>(defaultInstance);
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
