/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.model.NetworkSettings;

/** A rewarded-video smash: one provider instance held by its manager. */
public class r extends a0_2 {
    public final String appKey;
    public final String userId;
    public final NetworkSettings settings;
    public final zN manager;
    public final int sessionDepth;
    public final AbstractAdapter adapter;
    public final Object session;

    public r(String appKey, String userId, NetworkSettings settings, zN manager, int sessionDepth,
             AbstractAdapter adapter, Object session) {
        this.appKey = appKey;
        this.userId = userId;
        this.settings = settings;
        this.manager = manager;
        this.sessionDepth = sessionDepth;
        this.adapter = adapter;
        this.session = session;
    }

    /** Reports an event of this instance; the stand-in has nowhere to send it. */
    public void a(int eventId, Object[][] data) {
    }

    @Override
    public String c() {
        return settings.getProviderInstanceName();
    }
}
