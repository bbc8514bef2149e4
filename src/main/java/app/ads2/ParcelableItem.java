package app.ads2;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

/**
 * One item of a ParcelableList, kept as the Bundle it was stored as.
 */
public final class ParcelableItem implements Bundleable {
    public static final Bundleable.Creator<ParcelableItem> CREATOR = ParcelableItem::new;
    public final Bundle data;

    public ParcelableItem(Bundle data) {
        this.data = data;
    }

    @Override
    public Bundle toBundle() {
        // This returns a copy, so changes to the returned Bundle leave data as stored.
        return new Bundle(data);
    }
}
