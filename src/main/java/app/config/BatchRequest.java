package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BatchRequest extends GeneratedMessageLite<BatchRequest, BatchRequest.Builder> implements MessageLiteOrBuilder {
    public static final BatchRequest defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<BatchRequest> parser;
    public Internal.ProtobufList<BatchItem> batch_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<BatchRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BatchRequest.defaultInstance);
        }
    }

    static {
        BatchRequest batchRequest = new BatchRequest();
        defaultInstance = batchRequest;
        GeneratedMessageLite.registerDefaultInstance(BatchRequest.class, batchRequest);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[] {"batch_", BatchItem.class});
            case NEW_MUTABLE_INSTANCE:
                return new BatchRequest();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Lazily creates the shared parser with double-checked locking.
                DefaultInstanceBasedParser localParser = parser;
                if (localParser == null) {
                    synchronized (BatchRequest.class) {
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
