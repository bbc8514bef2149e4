package app.config;

public final class CampaignState extends t5.Gv<CampaignState, CampaignState.Builder> implements t5.FC {
    public static final CampaignState DEFAULT_INSTANCE;
    public static volatile t5.Gv.zN<CampaignState> PARSER = null;
    public t5.xJ.xb_2<Campaign> loadedCampaigns_;
    public t5.xJ.xb_2<Campaign> shownCampaigns_;

    public static final class Builder extends t5.Gv.fK<CampaignState, Builder> implements t5.FC {
        public Builder() {
            super(CampaignState.DEFAULT_INSTANCE);
        }
    }

    static {
        CampaignState campaignState = new CampaignState();
        DEFAULT_INSTANCE = campaignState;
        t5.Gv.private_(CampaignState.class, campaignState);
    }

    public CampaignState() {
        t5.xJ.xb_2<Campaign> emptyList = (t5.xJ.xb_2<Campaign>) (t5.xJ.xb_2) t5.Uv.this_;
        this.loadedCampaigns_ = emptyList;
        this.shownCampaigns_ = emptyList;
    }

    @Override
    public Object import_(t5.Gv.id_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"loadedCampaigns_", Campaign.class, "shownCampaigns_", Campaign.class};
                return new t5.aV(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CampaignState();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                t5.Gv.zN<CampaignState> parser = PARSER;
                if (parser == null) {
                    synchronized (CampaignState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new t5.Gv.zN<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
