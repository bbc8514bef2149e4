/*
 * Static helper that sets an int flags value on a platform ContentInfo.Builder.
 */
package view.compat;

import android.view.ContentInfo;

public final class ContentInfoFlagsCompat {

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
