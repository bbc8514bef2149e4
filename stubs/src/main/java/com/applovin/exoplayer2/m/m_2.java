/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.exoplayer2.m;

import android.view.Display;

/** The video frame release helper; b_2.a_2 hears of display changes. */
public class m_2 {
    public Object[] lastCall;

    public static void do_(m_2 helper, Display display) {
        helper.lastCall = new Object[]{"do_", display};
    }

    public interface b_2 {
        interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
