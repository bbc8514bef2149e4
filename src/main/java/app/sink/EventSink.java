package app.sink;

import androidx.annotation.NonNull;

import m5.ErrorInfo;

/**
 * flush and logEvents return event type arrays; RemoteEventSink always returns empty ones.
 */
public interface EventSink {
    void acknowledge(String[] eventTypes);

    String[] flush();

    String[] logEvents(@NonNull String[] eventTypes);

    void logException(ErrorInfo error);
}
