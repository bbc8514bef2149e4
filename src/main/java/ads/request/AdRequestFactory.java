package ads.request;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import unity.ScarTag;

public final class AdRequestFactory {
    public final ScarTag scarTag;

    public AdRequestFactory(ScarTag scarTag) {
        this.scarTag = scarTag;
    }

    public final AdRequest.Builder buildRequest() {
        AdRequest.Builder adReqBuilder = new AdRequest.Builder();
        // scarTag must not be null, since its tag is read to set the request agent.
        AdRequest.Builder requestWithAgent = adReqBuilder.setRequestAgent(scarTag.tag);
        Bundle extras = new Bundle();
        // Extras are keyed to AdMobAdapter so that adapter receives them.
        extras.putString("query_info_type", "requester_type_5");
        return requestWithAgent.addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }
}
