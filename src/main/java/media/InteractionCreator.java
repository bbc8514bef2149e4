package media;

import android.os.Bundle;

/**
 * Rebuilds a media item's interaction from its Bundle.
 */
public final class InteractionCreator implements Bundleable.Creator {
    @Override
    public Bundleable createFromBundle(Bundle bundle) {
        // The Bundle itself becomes the interaction's values; it is not copied.
        return new MediaItem.Interaction(bundle);
    }
}
