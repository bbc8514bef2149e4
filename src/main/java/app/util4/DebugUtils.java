/*
 * Static helpers for debug text and ad-type checks, plus a factory that returns maps.
 */
package app.util4;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import ads.AdSupport;
import factory.ObjectFactory;
import androidx.lifecycle.LifecycleOwner;

public final class DebugUtils implements ObjectFactory {

    public static void appendObjectSummary(StringBuilder sb, LifecycleOwner owner) {
        if (owner == null) {
            sb.append("null");
            return;
        }
        String name = owner.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the binary name after its last dot is
        // used instead; for example, "a.b.Foo$1" becomes "Foo$1".
        if (name.length() <= 0) {
            name = owner.getClass().getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(dot + 1);
            }
        }
        sb.append(name).append('{');
        sb.append(Integer.toHexString(System.identityHashCode(owner)));
    }

    /**
     * True only when ad support is enabled and the type is one of the two listed values; a null
     * type gives false.
     */
    public static boolean isEligibleAdType(String adType) {
        return AdSupport.isEnabled()
                && (TextUtils.equals(adType, "fullscreen_interstitial_ad") || TextUtils.equals(adType, "rewarded_video"));
    }

    @Override
    public Object create() {
        // Each call returns a new, empty concurrent map.
        return new ConcurrentHashMap();
    }
}
