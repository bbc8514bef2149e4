/*
 * Contract for a destination that logs event types and exceptions, and can be flushed.
 */
package app.sink;

import androidx.annotation.NonNull;

public interface EventSink {
    void acknowledge(String[] eventTypes);

    String[] flush();

    String[] logEvents(@NonNull String[] eventTypes);

    void logException(ErrorInfo error);
}
