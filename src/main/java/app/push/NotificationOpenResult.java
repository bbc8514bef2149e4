package app.push;

import android.content.Context;
import android.content.Intent;

/**
 * What a notification tap opens: the browser intent for its address (null when none) and whether
 * the app itself opens.
 */
public final class NotificationOpenResult {
  private final Context context;
  private final Intent intent;
  private final boolean shouldOpenApp;

  /**
   * intent may be null; shouldOpenApp decides on its own whether the app opens.
   */
  public NotificationOpenResult(Context context, Intent intent, boolean shouldOpenApp) {
    this.context = context;
    this.intent = intent;
    this.shouldOpenApp = shouldOpenApp;
  }

  public Intent getIntent() {
    return intent;
  }

  public boolean getShouldOpenApp() {
    return shouldOpenApp;
  }
}
