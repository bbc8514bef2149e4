/*
 * Builds cache key strings and names result types. It also serves as a ListenerSet event whose
 * invoke only casts each listener to AnalyticsListener. The constructor ignores all its arguments.
 */
package imagecache;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CacheKeyFormat implements ListenerSet.Event {
  public CacheKeyFormat(AnalyticsListener.EventTime info, String text, long start, long end) {
  }

  /**
   * Appends the flag's decimal digits to the id: "img" with 3 gives "img3". "img" with 13 and
   * "img1" with 3 both give "img13".
   */
  public static String buildKey(String imageId, int loadFlag) {
    return new StringBuilder(imageId).append(loadFlag).toString();
  }


  @Override
  public void invoke(Object listener) {
    ((AnalyticsListener) listener).getClass();
  }

  public static String typeName(int resultType) {
    // Unknown result types map to the literal text "null", not a null reference.
    return resultType == 1 ? "AUTO" : resultType == 2 ? "BITMAP" : resultType == 3 ? "RAW" : "null";
  }
}
