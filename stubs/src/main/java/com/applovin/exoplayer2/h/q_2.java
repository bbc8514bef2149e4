/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2.h;

/** Media source event listener. */
public interface q_2 {
    /** Event dispatcher; its load events reach no listener in this stand-in. */
    final class a_2 {
        public static void do_(a_2 dispatcher, q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
        }

        public static void try_(a_2 dispatcher, q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
        }

        public static void if__2(a_2 dispatcher, q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
        }
    }
}
