package app.config;

public final class TimeoutConfig extends t5.Gv<TimeoutConfig, TimeoutConfig.Builder>
    implements t5.FC {
  public static final TimeoutConfig DEFAULT_INSTANCE;
  public static volatile t5.Gv.zN<TimeoutConfig> PARSER;
  public int connectTimeoutMs_;
  public int readTimeoutMs_;
  public int writeTimeoutMs_;

  public TimeoutConfig() {}

  @Override
  public final Object import_(t5.Gv.id_2 method) {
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
        return new t5.aV(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new TimeoutConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        t5.Gv.zN<TimeoutConfig> parser = PARSER;
        if (parser == null) {
          synchronized (TimeoutConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new t5.Gv.zN<TimeoutConfig>(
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
          TimeoutConfig, Builder> implements
      
      t5.FC {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
  }

  static {
    DEFAULT_INSTANCE = new TimeoutConfig();
    t5.Gv.private_(
        TimeoutConfig.class, DEFAULT_INSTANCE);
  }

}
