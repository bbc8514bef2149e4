package app.ads2;

import android.app.Application;
import android.content.Context;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts and disables the SDK and keeps its zones by id.
 */
public final class AdRegistry {
    static final HashMap<String, LookupResult> zones = new HashMap<>();

    // Registers the activity tracker once and gives the session data a live executor; restore
    // keeps the records of the session data there is.
    public static void start(Context context, boolean restore) {
        SdkController sdk = AdController.getController();
        // Only the first start registers the tracker, so repeated starts add no second set of
        // lifecycle callbacks.
        if (sdk.tracker == null) {
            sdk.tracker = new ActivityTracker(sdk);
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(sdk.tracker);
        }
        LogController state = sdk.getState();
        // Without restore, earlier records and values are dropped for a fresh AdSessionData.
        if (state.sessionData == null || !restore) {
            state.sessionData = new AdSessionData();
        }
        ExecutorService executor = state.sessionData.executor;
        // A shut-down executor takes no tasks, so a start after disable makes a new one.
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            state.sessionData.executor = Executors.newSingleThreadExecutor();
        }
        sdk.setState(true, true);
    }

    // A zone not seen before is added.
    public static LookupResult get(String zoneId) {
        // zones is a plain HashMap; every access must hold its lock.
        synchronized (zones) {
            LookupResult zone = zones.get(zoneId);
            if (zone == null) {
                zone = new LookupResult(zoneId);
                zones.put(zoneId, zone);
            }
            return zone;
        }
    }

    public static void disable() {
        SdkController sdk = AdController.getController();
        sdk.setState(false, false);
        AdSessionData sessionData = sdk.getState().sessionData;
        if (sessionData != null && sessionData.executor != null) {
            // shutdown lets queued tasks finish but refuses new ones until the next start.
            sessionData.executor.shutdown();
        }
    }
}
