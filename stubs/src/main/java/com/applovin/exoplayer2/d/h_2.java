/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2.d;

/** The DRM session manager; a_2 is a reference to release. */
public interface h_2 {
    interface a_2 {
        void release();

        /** The empty reference's release: nothing to do. */
        static void if__2() {
        }
    }
}
