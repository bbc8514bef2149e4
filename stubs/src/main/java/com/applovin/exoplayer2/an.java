/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2;

import android.os.Bundle;

/** Playback parameters rebuilt from a Bundle; it keeps the Bundle it came from. */
public class an implements g_2 {
    public final Bundle bundle;

    public an(Bundle bundle) {
        this.bundle = bundle;
    }

    public static final class a_2 {
        public static an do_(Bundle bundle) {
            return new an(bundle);
        }
    }
}
