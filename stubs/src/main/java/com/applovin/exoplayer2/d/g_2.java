/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. Calls are kept in lastCall (name, then arguments). */
package com.applovin.exoplayer2.d;

/** The DRM session event listener; a_2 dispatches its events. */
public interface g_2 {
    class a_2 {
        public Object[] lastCall;

        public void hG() {
            lastCall = new Object[]{"hG"};
        }

        public void hH() {
            lastCall = new Object[]{"hH"};
        }

        public void hI() {
            lastCall = new Object[]{"hI"};
        }

        public static void case_(a_2 dispatcher, g_2 listener) {
            dispatcher.lastCall = new Object[]{"case_", listener};
        }

        public static void new_(a_2 dispatcher, g_2 listener) {
            dispatcher.lastCall = new Object[]{"new_", listener};
        }

        public static void for_(a_2 dispatcher, g_2 listener) {
            dispatcher.lastCall = new Object[]{"for_", listener};
        }
    }
}
