/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

/** Progressive media source. */
public final class u_2 {
    /** Its factory; the extractor it makes extracts nothing in this stand-in. */
    public static final class a_2 {
        public static s do_(l_2 extractorsFactory) {
            return new s() {
            };
        }
    }
}
