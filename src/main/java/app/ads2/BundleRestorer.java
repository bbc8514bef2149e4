/*
 * Rebuilds a ParcelableList of ParcelableItem entries from a Bundle, and offers a helper that
 * wraps one key-value pair in a new HashMap.
 */
package app.ads2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.exoplayer2.Bundleable;

public final class BundleRestorer implements Bundleable.Creator {
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        ArrayList<Bundle> bundles = bundle.getParcelableArrayList(ParcelableList.KEY);
        // A Bundle with no list under ParcelableList.KEY restores as an empty ParcelableList
        // instead of failing.
        if (bundles == null) {
            return new ParcelableList();
        }
        ParcelableItem[] items = BundleableUtil.fromBundleList(ParcelableItem.CREATOR, bundles).toArray(new ParcelableItem[0]);
        return new ParcelableList(items);
    }

    public static HashMap singleMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
