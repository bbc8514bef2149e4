package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RetryConfig extends GeneratedMessageLite<RetryConfig, RetryConfig.Builder>
    implements MessageLiteOrBuilder {
  public RetryPolicy retryPolicy_;
  public TimeoutConfig timeoutPolicy_;
  public static final RetryConfig DEFAULT_INSTANCE;
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<RetryConfig> PARSER;

  public RetryConfig() {}

  public final RetryPolicy getRetryPolicy() {
    RetryPolicy retryPolicy = this.retryPolicy_;
    return retryPolicy == null ? RetryPolicy.DEFAULT_INSTANCE : retryPolicy;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatches on the requested operation.
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[] {
            "retryPolicy_",
            "timeoutPolicy_",
        };
        String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case NEW_MUTABLE_INSTANCE:
        return new RetryConfig();
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        GeneratedMessageLite.DefaultInstanceBasedParser<RetryConfig> parser = PARSER;
        if (parser == null) {
          synchronized (RetryConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<RetryConfig>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        break;
    }
    throw new UnsupportedOperationException();
  }

  public final TimeoutConfig getTimeoutPolicy() {
    TimeoutConfig timeoutPolicy = this.timeoutPolicy_;
    return timeoutPolicy == null ? TimeoutConfig.DEFAULT_INSTANCE : timeoutPolicy;
  }

  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          RetryConfig, Builder> implements
      
      MessageLiteOrBuilder {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
  }

  static {
    DEFAULT_INSTANCE = new RetryConfig();
    GeneratedMessageLite.registerDefaultInstance(
        RetryConfig.class, DEFAULT_INSTANCE);
  }

}
