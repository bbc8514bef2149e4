/*
 * Builds and registers one provider instance when run. It asks c_2.b() for an adapter from the
 * settings and their rewarded-video part. A returned adapter is wrapped in a new r together with
 * the app key, user id, manager, adInstance.h() and manager.return_, and stored in manager.native_
 * under its c() key. Start and end are logged with the current thread's name, which tells apart
 * tasks running on different threads.
 */
package app.ads.mediation;

import com.ironsource.bb_2;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.a0_2;
import com.ironsource.mediationsdk.c_2;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.r;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderInitTask implements Runnable {
    public final com.ironsource.mediationsdk.zN manager;
    public final NetworkSettings providerSettings;
    public final bb_2 adInstance;
    public final String applicationKey;
    public final String applicationUserId;

    public ProviderInitTask(com.ironsource.mediationsdk.zN mgr, NetworkSettings settings, bb_2 instance, String appKey, String userId) {
        this.manager = mgr;
        this.providerSettings = settings;
        this.adInstance = instance;
        this.applicationKey = appKey;
        this.applicationUserId = userId;
    }

    @Override
    public void run() {
        IronLog.INTERNAL.verbose(String.format("Start initializing provider %s on thread %s", providerSettings.getProviderInstanceName(), Thread.currentThread().getName()));
        AbstractAdapter adapter = c_2.b().a(providerSettings, providerSettings.getRewardedVideoSettings(), false);
        // A null adapter registers nothing. The put below casts native_ to ConcurrentHashMap,
        // which accepts puts from several threads at once; any other runtime map type would throw
        // ClassCastException.
        if (adapter != null) {
            a0_2 smash = new r(applicationKey, applicationUserId, providerSettings, manager, adInstance.h(), adapter, manager.return_);
            ((ConcurrentHashMap) manager.native_).put(smash.c(), smash);
        }
        IronLog.INTERNAL.verbose(String.format("Done initializing provider %s on thread %s", providerSettings.getProviderInstanceName(), Thread.currentThread().getName()));
    }
}
