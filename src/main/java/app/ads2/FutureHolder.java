package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * The network check: its scheduler, the scheduled check and the network type last seen.
 */
public final class FutureHolder {
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> future;
    public String networkType;

    // Checks from now on report changes from the type seen when they were scheduled.
    public final void onScheduled() {
        // This is the baseline: a later check sends a message only when the type differs from it.
        networkType = currentNetworkType();
    }

    // "wifi", "cell" or "none".
    public static String currentNetworkType() {
        Context context = AdController.currentContext;
        // No context yet reads as no network.
        if (context == null) {
            return "none";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type that is not Wi-Fi, ethernet included, counts as "cell".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "cell";
    }
}
