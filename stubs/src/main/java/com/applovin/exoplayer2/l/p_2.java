/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2.l;

/** The listener set; a_2 is the event sent to each listener. */
public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
