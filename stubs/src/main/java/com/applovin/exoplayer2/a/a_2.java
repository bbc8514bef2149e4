/* Stand-in for an internal class of the ExoPlayer copy bundled in the AppLovin SDK (not served here):
 * only the members the app's files name, own code. */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;

/** Forwards analytics events to a listener; nothing listens in this stand-in. */
public final class a_2 {
    public static void e(b_2.a_2 eventTime, e_2 counters, b_2 listener) {
    }

    public static void final_(b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData, b_2 listener) {
    }
}
