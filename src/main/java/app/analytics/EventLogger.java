/*
 * Exposes the ad log event endpoint and an event manager fetched lazily from the EventDispatcher
 * singleton, cached in a shared static field.
 */
package app.analytics;

import app.dispatch.LogMessageUtils;

import util.logging.LogReporter;

import ads.event.dispatch.EventDispatcher;
import ads.event.dispatch.ListenerEventManager;

public final class EventLogger {
    public static ListenerEventManager logger;

    public static String getLogEventUrl() {
        return LogMessageUtils.joinStrings(new StringBuilder(), AdLogHost.baseUrl, "/ad_log_event/");
    }

    public static ListenerEventManager getLogger() {
        try {
            LogReporter.reportLog();
            // The manager is fetched only once and later calls reuse it. Any exception is
            // swallowed, so the caller can get null back.
            if (logger == null) {
                logger = EventDispatcher.getInstance().adSource.getEventManager();
            }
        } catch (Exception unused) {
        }
        return logger;
    }
}
