package app.config;

public final class BatchRequest extends t5.Gv<BatchRequest, BatchRequest.Builder> implements t5.FC {
    public static final BatchRequest defaultInstance;
    public static volatile t5.Gv.zN<BatchRequest> parser;
    public t5.xJ.xb_2<BatchItem> batch_ = (t5.xJ.xb_2<BatchItem>) (t5.xJ.xb_2) t5.Uv.this_;

    public static final class Builder extends t5.Gv.fK<BatchRequest, Builder> implements t5.FC {
        public Builder() {
            super(BatchRequest.defaultInstance);
        }
    }

    static {
        BatchRequest batchRequest = new BatchRequest();
        defaultInstance = batchRequest;
        t5.Gv.private_(BatchRequest.class, batchRequest);
    }

    @Override
    public final Object import_(t5.Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new t5.aV(defaultInstance, "", new Object[] {"batch_", BatchItem.class});
            case 3:
                return new BatchRequest();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                zN localParser = parser;
                if (localParser == null) {
                    synchronized (BatchRequest.class) {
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
