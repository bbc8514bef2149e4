/*
 * Holds track-selection settings as a Bundle, built through Settings.Builder.
 */
package selection;

import android.os.Bundle;

import media.Bundleable;

/**
 * Chooses tracks; its Settings are rebuilt from a Bundle.
 */
public final class TrackChooser {
    public static final class Settings implements Bundleable {
        public final Bundle values;

        public Settings(Builder builder) {
            // Takes the builder's bundle as it is, without copying it again.
            this.values = builder.values;
        }

        public static final class Builder {
            final Bundle values;

            public Builder(Bundle bundle) {
                // Copies the given bundle, so later changes to the caller's bundle do not reach
                // these settings.
                this.values = new Bundle(bundle);
            }
        }
    }
}
