package app.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CampaignState extends GeneratedMessageLite<CampaignState, CampaignState.Builder> implements MessageLiteOrBuilder {
    public static final CampaignState DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<CampaignState> PARSER = null;
    public Internal.ProtobufList<Campaign> loadedCampaigns_;
    public Internal.ProtobufList<Campaign> shownCampaigns_;

    public static final class Builder extends GeneratedMessageLite.Builder<CampaignState, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(CampaignState.DEFAULT_INSTANCE);
        }
    }

    static {
        CampaignState campaignState = new CampaignState();
        DEFAULT_INSTANCE = campaignState;
        GeneratedMessageLite.registerDefaultInstance(CampaignState.class, campaignState);
    }

    public CampaignState() {
        Internal.ProtobufList<Campaign> emptyList = emptyProtobufList();
        this.loadedCampaigns_ = emptyList;
        this.shownCampaigns_ = emptyList;
    }

    @Override
    public Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"loadedCampaigns_", Campaign.class, "shownCampaigns_", Campaign.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", objects);
            case NEW_MUTABLE_INSTANCE:
                return new CampaignState();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser<CampaignState> parser = PARSER;
                if (parser == null) {
                    synchronized (CampaignState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
