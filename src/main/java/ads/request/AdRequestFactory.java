package ads.request;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import unity.ScarTag;

public final class AdRequestFactory {
    public final ScarTag queryInfo;

    public AdRequestFactory(ScarTag queryInfo) {
        this.queryInfo = queryInfo;
    }

    public final AdRequest.Builder buildRequest() {
        AdRequest.Builder adReqBuilder = new AdRequest.Builder();
        // queryInfo must not be null, since its tag is read to set the request agent.
        ScarTag queryInfo = this.queryInfo;
        AdRequest.Builder requestWithAgent = adReqBuilder.setRequestAgent(queryInfo.tag);
        Bundle extras = new Bundle();
        // Extras are keyed to AdMobAdapter so that adapter receives them.
        extras.putString("query_info_type", "requester_type_5");
        return requestWithAgent.addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }
}
