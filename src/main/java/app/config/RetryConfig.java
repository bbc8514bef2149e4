package app.config;

public final class RetryConfig extends t5.Gv<RetryConfig, RetryConfig.Builder>
    implements t5.FC {
  public RetryPolicy retryPolicy_;
  public TimeoutConfig timeoutPolicy_;
  public static final RetryConfig DEFAULT_INSTANCE;
  public static volatile t5.Gv.zN<RetryConfig> PARSER;

  public RetryConfig() {}

  public final RetryPolicy getRetryPolicy() {
    RetryPolicy retryPolicy = this.retryPolicy_;
    return retryPolicy == null ? RetryPolicy.DEFAULT_INSTANCE : retryPolicy;
  }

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
            "retryPolicy_",
            "timeoutPolicy_",
        };
        String info = "";
        return new t5.aV(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new RetryConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        t5.Gv.zN<RetryConfig> parser = PARSER;
        if (parser == null) {
          synchronized (RetryConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new t5.Gv.zN<RetryConfig>(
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
      t5.Gv.fK<
          RetryConfig, Builder> implements
      
      t5.FC {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
  }

  static {
    DEFAULT_INSTANCE = new RetryConfig();
    t5.Gv.private_(
        RetryConfig.class, DEFAULT_INSTANCE);
  }

}
