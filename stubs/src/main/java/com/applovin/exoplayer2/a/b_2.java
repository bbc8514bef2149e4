/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2.a;

/** The analytics listener; a_2 is the time of an event. */
public interface b_2 {
    final class a_2 {
    }

    /** One analytics event: its name, then its values. */
    default void event(String name, Object... values) {
    }
}
