package app.config;

public final class PlacementConfig extends t5.Gv<PlacementConfig, PlacementConfig.Builder>
    implements t5.FC {
  public static final PlacementConfig DEFAULT_INSTANCE;
  public static volatile t5.Gv.zN<PlacementConfig> PARSER;

  public PlacementConfig() {
    // The value is unused; reading it initializes t5.mC.
    t5.mC.id_2 configurationToken = t5.mC.else_;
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
            "bitField0_",
            "configurationToken_",
            "placementId_",
            "",
        };
        String info = "";
        return new t5.aV(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new PlacementConfig();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        t5.Gv.zN<PlacementConfig> parser = PARSER;
        if (parser == null) {
          synchronized (PlacementConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new t5.Gv.zN<PlacementConfig>(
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
          PlacementConfig, Builder> implements
      
      t5.FC {
    
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
    
  }

  static {
    DEFAULT_INSTANCE = new PlacementConfig();
    t5.Gv.private_(
      PlacementConfig.class, DEFAULT_INSTANCE);
  }

}
