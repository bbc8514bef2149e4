/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2.l;

/** A consumer of one value. */
public interface h_2 {
    void accept(Object value);
}
