package app.config;

public final class LoadRequestConfig extends t5.Gv<LoadRequestConfig, LoadRequestConfig.Builder>
    implements t5.FC {
  public static final LoadRequestConfig DEFAULT_INSTANCE;
  public static volatile t5.Gv.zN<LoadRequestConfig> PARSER;

  public LoadRequestConfig() {}

  @Override
  public final Object import_(t5.Gv.id_2 method) {
    // Dispatches on the ordinal of the requested operation.
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {"loadRequests_", "loadRequestsAdm_",};
        String info = "";
        return new t5.aV(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new LoadRequestConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        t5.Gv.zN<LoadRequestConfig> parser = PARSER;
        if (parser == null) {
          synchronized (LoadRequestConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new t5.Gv.zN<LoadRequestConfig>(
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
          LoadRequestConfig, Builder> implements
      
      t5.FC {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
  }

  static {
    DEFAULT_INSTANCE = new LoadRequestConfig();
    t5.Gv.private_(
        LoadRequestConfig.class, DEFAULT_INSTANCE);
  }

}
