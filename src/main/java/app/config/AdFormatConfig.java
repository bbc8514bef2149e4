package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AdFormatConfig extends GeneratedMessageLite<AdFormatConfig, AdFormatConfig.Builder>
    implements MessageLiteOrBuilder {
  public static final AdFormatConfig DEFAULT_INSTANCE;
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<AdFormatConfig> PARSER;

  public AdFormatConfig() {}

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
            "adFormat_",
        };
        String info = "\u0000\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new AdFormatConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        GeneratedMessageLite.DefaultInstanceBasedParser<AdFormatConfig> parser = PARSER;
        if (parser == null) {
          synchronized (AdFormatConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<AdFormatConfig>(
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
          AdFormatConfig, Builder> implements
      
      MessageLiteOrBuilder {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
  }

  static {
    DEFAULT_INSTANCE = new AdFormatConfig();
    GeneratedMessageLite.registerDefaultInstance(
        AdFormatConfig.class, DEFAULT_INSTANCE);
  }

}
