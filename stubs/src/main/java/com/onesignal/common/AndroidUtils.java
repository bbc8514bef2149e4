// Stand-in for OneSignal's AndroidUtils (OneSignal SDK, not served): the manifest meta-data reads
// and the browser intent that app/push uses.
package com.onesignal.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public final class AndroidUtils {
    public static final AndroidUtils INSTANCE = new AndroidUtils();

    private AndroidUtils() {
    }

    /** An ACTION_VIEW intent for the address, started as a new task. */
    public Intent openURLInBrowserIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The manifest meta-data value under the name as a string, or null. */
    public String getManifestMeta(Context context, String metaName) {
        Bundle bundle = getManifestMetaBundle(context);
        return bundle == null ? null : bundle.getString(metaName);
    }

    /** The manifest meta-data value under the name as a boolean, false when absent. */
    public boolean getManifestMetaBoolean(Context context, String metaName) {
        Bundle bundle = getManifestMetaBundle(context);
        return bundle != null && bundle.getBoolean(metaName);
    }

    private Bundle getManifestMetaBundle(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
