/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2;

import android.os.Bundle;

/** The player, or its parameters rebuilt from a Bundle; it keeps the Bundle it came from. */
public class an implements g_2 {
    public final Bundle bundle;

    public an() {
        this(null);
    }

    public an(Bundle bundle) {
        this.bundle = bundle;
    }

    /** A position in the player's timeline. */
    public static class e_2 {
    }

    public static final class a_2 {
        public static an do_(Bundle bundle) {
            return new an(bundle);
        }
    }
}
