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
    // Dispatches on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {
            "retryPolicy_",
            "timeoutPolicy_",
        };
        String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new RetryConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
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
