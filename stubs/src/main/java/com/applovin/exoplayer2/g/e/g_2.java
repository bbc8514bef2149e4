/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2.g.e;

/** The ID3 decoder's frame filter: a_2 chooses frames; do_ is the filter that takes none. */
public final class g_2 {
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static boolean do_(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
