/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2;

import android.os.Bundle;

/** Media metadata, or a value rebuilt from a Bundle; it keeps the Bundle it came from. */
public class ak implements g_2 {
    public final Bundle bundle;

    public ak() {
        this(null);
    }

    public ak(Bundle bundle) {
        this.bundle = bundle;
    }
}
