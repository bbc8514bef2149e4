/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2;

import android.os.Bundle;

/** A Bundle-stored value; nothing is stored in this stand-in. */
public final class ba_2 implements g_2 {
    public static ba_2 do_(Bundle bundle) {
        return new ba_2();
    }
}
