/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/** A Bundle-stored value; nothing is stored in this stand-in. */
public final class ac_2 implements g_2 {
    public static ac_2 do_(Bundle bundle) {
        return new ac_2();
    }
}
