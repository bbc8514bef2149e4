/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.e_2;

/** The video renderer's event listener; a_2 dispatches its events. */
public interface n_2 {
    class a_2 {
        public Object[] lastCall;

        public static void new_(a_2 dispatcher, Exception error) {
            dispatcher.lastCall = new Object[]{"new_", error};
        }

        public static void if__2(a_2 dispatcher, String decoderName) {
            dispatcher.lastCall = new Object[]{"if__2", decoderName};
        }

        public static void break_(a_2 dispatcher, o_2 videoSize) {
            dispatcher.lastCall = new Object[]{"break_", videoSize};
        }

        public static void else_(a_2 dispatcher, e_2 counters) {
            dispatcher.lastCall = new Object[]{"else_", counters};
        }
    }
}
