/*
 * Holds a layout-direction constant set once in a static block. It also holds a nested helper that
 * asks the platform for a locale's layout direction, meant for API 17 or newer.
 */
package media;

import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.util.Locale;

public final class LocaleUtils {

  @RequiresApi(17)
  public static final class LayoutDirectionApi17 {

    public static int getLayoutDirection(Locale locale) {
      return TextUtils.getLayoutDirectionFromLocale(locale);
    }
  }

  public static final int DEFAULT_LAYOUT_DIRECTION;

  static {
    DEFAULT_LAYOUT_DIRECTION = 0;
    // The root locale is created but not kept.
    new Locale("", "");
  }

}
