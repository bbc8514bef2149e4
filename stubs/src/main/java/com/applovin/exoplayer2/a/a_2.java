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

    /* The calls below each hand one analytics event to the listener (its name, then its values). */
    public Object[] lastCall;

    public static void o(b_2.a_2 eventTime, b_2 listener) {
        listener.event("o", eventTime);
    }

    public static void r(b_2.a_2 eventTime, int reason, com.applovin.exoplayer2.an.e_2 oldPosition,
                         com.applovin.exoplayer2.an.e_2 newPosition, b_2 listener) {
        listener.event("r", eventTime, reason, oldPosition, newPosition);
    }

    public static void s(b_2.a_2 eventTime, com.applovin.exoplayer2.ak metadata, b_2 listener) {
        listener.event("s", eventTime, metadata);
    }

    public static void k(b_2.a_2 eventTime, int code, b_2 listener) {
        listener.event("k", eventTime, code);
    }

    public static void u(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
        listener.event("u", flags);
    }

    public static void for_(b_2.a_2 eventTime, b_2 listener) {
        listener.event("for_", eventTime);
    }

    public static void catch_(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.event("catch_", eventTime, error);
    }

    public static void public_(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.event("public_", eventTime, error);
    }

    public static void this_(b_2.a_2 eventTime, int state, b_2 listener) {
        listener.event("this_", eventTime, state);
    }

    public static void protected_(a_2 collector, com.applovin.exoplayer2.an player, b_2 listener,
                                  com.applovin.exoplayer2.l.m_2 flags) {
        collector.lastCall = new Object[]{"protected_", player, listener, flags};
    }

    public static void break_(a_2 collector) {
        collector.lastCall = new Object[]{"break_"};
    }
}
