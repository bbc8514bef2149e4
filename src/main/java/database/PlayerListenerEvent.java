/*
 * Groups separate static helpers with a listener callback; they share no state and need no call
 * order.
 */
package database;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.mbridge.msdk.c.b_2;
import com.mbridge.msdk.c.c_2;
import com.mbridge.msdk.foundation.controller.a_2;

public final class PlayerListenerEvent implements p_2.a_2 {
   // Maps the one-based values 1..5 to 0..4; anything else throws.
   public static long toZeroBasedIndex(int value) {
    if (value == 1) {
       return 0L;
    }
    if (value == 2) {
       return 1L;
    }
    if (value == 3) {
       return 2L;
    }
    if (value == 4) {
       return 3L;
    }
    if (value != 5) {
       // Values outside 1..5 reach here, and throwing null raises a NullPointerException.
       throw null;
    }
    return 4L;
 }
 public static b_2 getAppSetting(c_2 config) {
    return config.b(a_2.d().g());
 }
 public static StringBuilder appendAndStartNew(StringBuilder builder, int value, StringBuilder target, String start) {
    builder.append(value);
    target.append(builder.toString());
    // For example, builder "a", value 7 and start "b" add "a7" to target and return a new builder
    // holding "b".
    return new StringBuilder(start);
 }
 public static int hashWithOffset(String text, int offset, int factor) {
    // For example, a hash of 10, an offset of 2 and a factor of 3 give 36; the int arithmetic can
    // overflow and wrap.
    return (text.hashCode() + offset) * factor;
 }

   @Override
    public void invoke(Object listener) {
      ((an.b_2)listener).cD();
   }
}
