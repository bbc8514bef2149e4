/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2;

import android.os.Bundle;

/** Something that can be stored in a Bundle. */
public interface g_2 {
    /** Rebuilds an instance from a Bundle. */
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
