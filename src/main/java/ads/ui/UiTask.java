/*
 * Runs one of several fixed actions on a pair of objects, chosen by taskId when run. Target and
 * argument are cast to the types that action expects, so a mismatched pair throws
 * ClassCastException.
 */
package ads.ui;

import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.mediation.debugger.ui.b.a_2;
import com.applovin.impl.sdk.ae_2;

import common.Logger;

import playback.MessageDispatcher;
import playback.PlaybackException;
import playback.PlayerMessage;

import events.Dispatcher;
import events.Event;

public final class UiTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public UiTask(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Cases 0 and 1 pass target and argument to a static do_ method declared on the
                // target's type.
                a_2.do_((a_2) target, (Context) argument);
                return;
            case 1:
                ae_2.do_((ae_2) target, (WebView) argument);
                return;
            case 2:
                MessageDispatcher dispatcher = (MessageDispatcher) target;
                PlayerMessage message = (PlayerMessage) argument;
                // getClass() here only forces a NullPointerException if the dispatcher is null.
                dispatcher.getClass();
                try {
                    // acquires and releases the message's lock before handling it
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // The message is marked processed even when the handler throws.
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (PlaybackException e) {
                    // A PlaybackException from the handler is logged, then rethrown unchecked
                    // because run() cannot declare it.
                    Logger.error("Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            default:
                // Every other taskId delivers the event to the entry's listener.
                Dispatcher.Entry entry = (Dispatcher.Entry) target;
                Event event = (Event) argument;
                entry.getClass();
                entry.listener.onEvent(event);
                return;
        }
    }
}
