/*
 * Turns a list of Bundles back into objects with a Bundleable creator, one object per Bundle and
 * in the same order.
 */
package app.ads2;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;
import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds Bundleables from their Bundles.
 */
public final class BundleableUtil {
    /**
     * An empty list gives an empty result. Each Bundle goes through creator.fromBundle in turn.
     */
    public static <T extends Bundleable> List<T> fromBundleList(Bundleable.Creator<T> creator, List<Bundle> bundles) {
        ArrayList<T> list = new ArrayList<>();
        for (Bundle bundle : bundles) {
            list.add(creator.fromBundle(bundle));
        }
        return list;
    }
}
