/*
 * Robolectric test that UiTask routes each kind to its target: kinds 0 and 1 reach objects that
 * record their lastCall, kind 2 hands a PlayerMessage to a MessageDispatcher, and kind 3 passes an
 * Event to a Dispatcher.Entry consumer. A second test traces TextAppender's step that closes one
 * section and starts the next.
 */
package ads.ui;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import events.Dispatcher;
import events.Event;
import playback.MessageDispatcher;
import playback.PlaybackException;
import playback.PlayerMessage;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UiThunksTest {

    @Test
    public void eachKindReachesItsTarget() {
        Context context = RuntimeEnvironment.getApplication();
        com.applovin.impl.mediation.debugger.ui.b.a_2 item = new com.applovin.impl.mediation.debugger.ui.b.a_2();
        new UiTask(0, item, context).run();
        // Kind 0 passes the context along; lastCall holds the method name followed by its
        // argument.
        assertArrayEquals(new Object[]{"do_", context}, item.lastCall);
        com.applovin.impl.sdk.ae_2 web = new com.applovin.impl.sdk.ae_2();
        new UiTask(1, web, null).run();
        assertEquals("do_", web.lastCall[0]);
        Event event = new Event(1, "x");
        Event[] got = new Event[1];
        // Kind 3 gives the entry's consumer the very same Event object.
        new UiTask(3, new Dispatcher.Entry(e -> got[0] = e), event).run();
        assertSame(event, got[0]);
        // A player message is delivered, and marked processed even when its handler fails.
        Object[] handled = new Object[2];
        PlayerMessage ok = new PlayerMessage((type, payload) -> { handled[0] = type; handled[1] = payload; }, 7, "p");
        new UiTask(2, new MessageDispatcher(), ok).run();
        assertArrayEquals(new Object[]{7, "p"}, handled);
        assertTrue(ok.isProcessed() && ok.isDelivered());
        PlaybackException failure = new PlaybackException("bad");
        PlayerMessage bad = new PlayerMessage((type, payload) -> { throw failure; }, 1, null);
        // The handler's PlaybackException does not escape directly; it comes back as the cause of
        // a RuntimeException.
        assertSame(failure, assertThrows(RuntimeException.class,
                () -> new UiTask(2, new MessageDispatcher(), bad).run()).getCause());
        assertTrue(bad.isProcessed());
    }

    @Test
    public void closesASectionAndStartsTheNext() {
        StringBuilder url = new StringBuilder("ab");
        StringBuilder buffer = new StringBuilder("x:");
        // With url "ab", separator ";", buffer "x:" and next "  ", the expected result returns "
        // ", leaves url as "ab;" and buffer as "x:ab;".
        assertEquals("  ", TextAppender.possiblyPrepareForNextSection(url, ";", buffer, "  ").toString());
        assertEquals("x:ab; ab;", buffer + " " + url);
    }
}
