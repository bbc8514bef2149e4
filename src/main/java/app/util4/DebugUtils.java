package app.util4;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import ads.AdSupport;
import factory.ObjectFactory;
import androidx.lifecycle.LifecycleOwner;

public final class DebugUtils implements ObjectFactory {

    public static void appendObjectSummary(StringBuilder sb, LifecycleOwner peekOwnerForObserver) {
        if (peekOwnerForObserver == null) {
            sb.append("null");
            return;
        }
        String sn = peekOwnerForObserver.getClass().getSimpleName();
        // Anonymous classes have an empty simple name. Their name is cut after the last '.', so
        // "pkg.Outer$1" becomes "Outer$1".
        if (sn.length() <= 0) {
            sn = peekOwnerForObserver.getClass().getName();
            int n = sn.lastIndexOf(46);
            if (n > 0) {
                sn = sn.substring(n + 1);
            }
        }
        sb.append(sn).append('{');
        sb.append(Integer.toHexString(System.identityHashCode(peekOwnerForObserver)));
    }

    public static boolean isEligibleAdType(String str) {
        // isEnabled is checked first. Null or any other string gives false.
        return AdSupport.isEnabled()
                && (TextUtils.equals(str, "fullscreen_interstitial_ad") || TextUtils.equals(str, "rewarded_video"));
    }

    @Override
    public Object create() {
        // Each call returns a new, empty map.
        return new ConcurrentHashMap();
    }
}
