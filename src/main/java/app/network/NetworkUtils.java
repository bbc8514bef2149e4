/*
 * Reports whether the device's active network is metered by asking the given ConnectivityManager,
 * which callers must pass non-null and hold network-state permission for.
 */
package app.network;

import android.net.ConnectivityManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public final class NetworkUtils {
  @RequiresPermission(value = "android.permission.ACCESS_NETWORK_STATE")
  public static boolean isMetered(ConnectivityManager manager) {
    return manager.isActiveNetworkMetered();
  }
}
