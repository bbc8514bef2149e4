package app.push;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Decides what to do with a notification tap: which URL, if any, to open and whether to open the app
 * itself. A `u` URL in the payload wins over opening the app.
 */
public final class NotificationLaunchInfo {

  private final Context context;
  private final JSONObject fcmPayload;

  public NotificationLaunchInfo(Context context, JSONObject fcmPayload) {
    Intrinsics.checkNotNull(context, "context");
    Intrinsics.checkNotNull(fcmPayload, "fcmPayload");
    this.context = context;
    this.fcmPayload = fcmPayload;
  }

  /**
   * Whether the app itself should be opened: opening is not disabled in the manifest and no `u` URL
   * is going to be opened instead.
   */
  public final boolean getShouldOpenApp() throws JSONException {
    // getUri also checks the manifest setting, so a disabled app gives false either way, and a
    // non-null URI means the URL opens instead of the app.
    return NotificationOpenSettings.INSTANCE.getShouldOpenActivity(context) && getUri() == null;
  }

  /**
   * The trimmed `u` URL from the FCM payload's `custom`, or `null` when opening is disabled, launch
   * URLs are suppressed, or the value is absent or empty.
   */
  public final Uri getUri() throws JSONException {
    NotificationOpenSettings settings = NotificationOpenSettings.INSTANCE;

    // Opening is disabled in the manifest.
    if (!settings.getShouldOpenActivity(context)) {
      return null;
    }

    // No `u` should be opened at all.
    if (settings.getSuppressLaunchURL(context)) {
      return null;
    }

    // This throws JSONException when custom is absent or is not a JSON object, and it is reached
    // only after both manifest checks pass.
    JSONObject custom = new JSONObject(fcmPayload.optString("custom"));
    String value = null;
    if (custom.has("u")) {
      value = custom.optString("u");
      // Only an exactly empty value becomes null; a value of only spaces is trimmed and still
      // parsed into a Uri.
      if (Intrinsics.areEqual(value, "")) {
        value = null;
      } else {
        value = value.trim();
      }
    }
    return value == null ? null : Uri.parse(value);
  }
}
