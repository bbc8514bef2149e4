/*
 * Static helper that sets a Bundle of extras on a platform ContentInfo.Builder.
 */
package view.compat;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoExtrasCompat {

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
