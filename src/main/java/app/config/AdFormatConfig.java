package app.config;

public final class AdFormatConfig extends t5.Gv<AdFormatConfig, AdFormatConfig.Builder>
    implements t5.FC {
  public static final AdFormatConfig DEFAULT_INSTANCE;
  public static volatile t5.Gv.zN<AdFormatConfig> PARSER;

  public AdFormatConfig() {}

  @Override
  public final Object import_(t5.Gv.id_2 method) {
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
        String info = "";
        return new t5.aV(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new AdFormatConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        t5.Gv.zN<AdFormatConfig> parser = PARSER;
        if (parser == null) {
          synchronized (AdFormatConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new t5.Gv.zN<AdFormatConfig>(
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
      t5.Gv.fK<
          AdFormatConfig, Builder> implements
      
      t5.FC {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
  }

  static {
    DEFAULT_INSTANCE = new AdFormatConfig();
    t5.Gv.private_(
        AdFormatConfig.class, DEFAULT_INSTANCE);
  }

}
