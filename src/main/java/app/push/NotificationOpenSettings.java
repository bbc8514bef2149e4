package app.push;

import android.content.Context;

import com.onesignal.common.AndroidUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Notification-open behaviour read from the manifest meta-data.
 */
public final class NotificationOpenSettings {

  /**
   * A stateless singleton; every getter reads the manifest again.
   */
  public static final NotificationOpenSettings INSTANCE = new NotificationOpenSettings();

  private NotificationOpenSettings() {
  }

  /** Whether opening a notification should launch the app. `false` only when `DISABLE` is set. */
  public final boolean getShouldOpenActivity(Context context) {
    Intrinsics.checkNotNull(context, "context");
    // Missing meta-data also gives true; only the exact value DISABLE turns opening off.
    return !"DISABLE".equals(AndroidUtils.INSTANCE.getManifestMeta(context, "com.onesignal.NotificationOpened.DEFAULT"));
  }

  /** Whether launching the `u` payload URL is suppressed. `true` when `com.onesignal.suppressLaunchURLs` is set. */
  public final boolean getSuppressLaunchURL(Context context) {
    Intrinsics.checkNotNull(context, "context");
    return AndroidUtils.INSTANCE.getManifestMetaBoolean(context, "com.onesignal.suppressLaunchURLs");
  }
}
