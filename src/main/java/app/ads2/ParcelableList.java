package app.ads2;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of items stored in a Bundle as a list of Bundles under KEY; BundleRestorer reads it back.
 */
public final class ParcelableList implements Bundleable {
    public static final String KEY = "0";
    public final List<ParcelableItem> items;

    public ParcelableList(ParcelableItem... items) {
        // Arrays.asList gives a fixed-size list backed by the passed array.
        this.items = Arrays.asList(items);
    }

    @Override
    public Bundle toBundle() {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (ParcelableItem item : items) {
            bundles.add(item.toBundle());
        }
        Bundle bundle = new Bundle();
        // Items are written in list order under KEY.
        bundle.putParcelableArrayList(KEY, bundles);
        return bundle;
    }
}
