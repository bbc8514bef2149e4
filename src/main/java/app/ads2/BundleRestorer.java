package app.ads2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.exoplayer2.Bundleable;

public final class BundleRestorer implements Bundleable.Creator {
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        ArrayList<Bundle> parcelableList = bundle.getParcelableArrayList(ParcelableList.KEY);
        if (parcelableList == null) {
            return new ParcelableList();
        }
        ParcelableItem[] parcelableItemArr = ParcelUtil.fromParcelables(ParcelableItem.CREATOR, parcelableList).toArray(new ParcelableItem[0]);
        return new ParcelableList(parcelableItemArr);
    }

    public static HashMap singleMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
