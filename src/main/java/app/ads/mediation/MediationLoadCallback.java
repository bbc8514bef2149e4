/*
 * Receives the result of a batch load and reports it to the manager. On success it walks the
 * returned adapters and records each one whose a() is non-null into the shared instance map and
 * key string. It also sends per-instance events to the listener registered under the same c() key
 * in manager.native_. On failure it only reports the error. Both paths end by handing the map, the
 * failed-adapter list and the joined key string to manager.else_.
 */
package app.ads.mediation;

import com.ironsource.a2_2;
import com.ironsource.b2_2;
import com.ironsource.mediationsdk.r;
import com.ironsource.n8_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MediationLoadCallback implements a2_2.b_2 {
    public final Map newMediationInstances;
    public final StringBuilder instanceKeys;
    public final List tempFailedAdapters;
    public final com.ironsource.mediationsdk.zN manager;

    /**
     * The containers are kept by reference, so whatever this callback adds shows up in the
     * caller's own map, builder and list.
     */
    public MediationLoadCallback(com.ironsource.mediationsdk.zN manager, HashMap newMediationInstances, StringBuilder instanceKeys, ArrayList tempFailedAdapters) {
        this.manager = manager;
        this.newMediationInstances = newMediationInstances;
        this.instanceKeys = instanceKeys;
        this.tempFailedAdapters = tempFailedAdapters;
    }

    @Override
    public void a(List<b2_2> adapters, long duration, List<String> failures) {
        Map<String, Object> args = n8_2.a(new Object[][]{{"duration", duration}});
        this.manager.for_(1321, args, false, false);
        for (b2_2 adapter : adapters) {
            r listener = this.manager.native_.get(adapter.c());
            // A loaded entry appends d(), then c(), then a comma to instanceKeys, e.g. "a" and "7"
            // append "a7,". An entry whose a() is null only sends event 1022 with b() as the
            // reason.
            if (adapter.a() != null) {
                this.newMediationInstances.put(adapter.c(), adapter.a());
                this.instanceKeys.append(adapter.d()).append(adapter.c()).append(",");
                if (listener != null) {
                    listener.a(1021, new Object[][]{{"duration", Long.valueOf(adapter.e())}});
                }
            } else if (listener != null) {
                listener.a(1022, new Object[][]{{"duration", Long.valueOf(adapter.e())}, {"reason", adapter.b()}});
            }
        }
        // Entries in failures get event 1023 carrying the whole batch duration rather than a
        // per-adapter one; keys with no listener are skipped.
        for (String key : failures) {
            r listener = this.manager.native_.get(key);
            if (listener != null) {
                listener.a(1023, new Object[][]{{"duration", Long.valueOf(duration)}});
            }
        }
        String newKeys = this.instanceKeys.toString();
        this.manager.else_(this.newMediationInstances, this.tempFailedAdapters, newKeys);
    }

    @Override
    public void onFailure(String error) {
        Map<String, Object> args = n8_2.a(new Object[][]{{"reason", error}});
        this.manager.for_(1322, args, false, false);
        String newKeys = this.instanceKeys.toString();
        this.manager.else_(this.newMediationInstances, this.tempFailedAdapters, newKeys);
    }
}
