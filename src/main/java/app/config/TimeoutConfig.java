package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimeoutConfig extends GeneratedMessageLite<TimeoutConfig, TimeoutConfig.Builder>
    implements MessageLiteOrBuilder {
  public static final TimeoutConfig DEFAULT_INSTANCE;
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<TimeoutConfig> PARSER;
  public int connectTimeoutMs_;
  public int readTimeoutMs_;
  public int writeTimeoutMs_;

  public TimeoutConfig() {}

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatches on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects =
            new Object[] {
              "connectTimeoutMs_",
              "readTimeoutMs_",
              "writeTimeoutMs_",
              "overallTimeoutMs_",
            };
        String info = "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new TimeoutConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        GeneratedMessageLite.DefaultInstanceBasedParser<TimeoutConfig> parser = PARSER;
        if (parser == null) {
          synchronized (TimeoutConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<TimeoutConfig>(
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

  
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TimeoutConfig, Builder> implements
      
      MessageLiteOrBuilder {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
  }

  static {
    DEFAULT_INSTANCE = new TimeoutConfig();
    GeneratedMessageLite.registerDefaultInstance(
        TimeoutConfig.class, DEFAULT_INSTANCE);
  }

}
