package app.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.common.AndroidUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Assembles the browser `Intent` and the open-the-app decision for one notification tap.
 */
public final class NotificationIntentFactory {

  public static final NotificationIntentFactory INSTANCE = new NotificationIntentFactory();

  private NotificationIntentFactory() {
  }

  /** Builds the open result for the given FCM payload. */
  public final NotificationOpenResult create(Context context, JSONObject fcmPayload) throws JSONException {
    Intrinsics.checkNotNull(context, "context");
    Intrinsics.checkNotNull(fcmPayload, "fcmPayload");
    NotificationLaunchInfo info = new NotificationLaunchInfo(context, fcmPayload);
    // getUri runs again inside getShouldOpenApp, so the payload is parsed twice and either call
    // can throw JSONException.
    return new NotificationOpenResult(context,
        openBrowserIntent(info.getUri()),
        info.getShouldOpenApp());
  }

  /** The browser intent for the URL, or null when no URL should be opened. */
  private final Intent openBrowserIntent(Uri uri) {
    // When there is no URL there is no browser intent, and the result carries null.
    if (uri == null) {
      return null;
    }

    return AndroidUtils.INSTANCE.openURLInBrowserIntent(uri);
  }
}
