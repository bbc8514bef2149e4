package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LoadRequestConfig extends GeneratedMessageLite<LoadRequestConfig, LoadRequestConfig.Builder>
    implements MessageLiteOrBuilder {
  public static final LoadRequestConfig DEFAULT_INSTANCE;
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<LoadRequestConfig> PARSER;

  public LoadRequestConfig() {}

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatches on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {"loadRequests_", "loadRequestsAdm_",};
        String info = "\u0000\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new LoadRequestConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        GeneratedMessageLite.DefaultInstanceBasedParser<LoadRequestConfig> parser = PARSER;
        if (parser == null) {
          synchronized (LoadRequestConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<LoadRequestConfig>(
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
          LoadRequestConfig, Builder> implements
      
      MessageLiteOrBuilder {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
  }

  static {
    DEFAULT_INSTANCE = new LoadRequestConfig();
    GeneratedMessageLite.registerDefaultInstance(
        LoadRequestConfig.class, DEFAULT_INSTANCE);
  }

}
