/*
 * Implements EventSink by turning each call into a LogMessage from LogMessages.create and passing
 * it to one shared MessageWriter. Acknowledgements are ignored.
 */
package app.sink;

import androidx.annotation.NonNull;

import rc.LogMessage;
import rc.LogMessages;
import rc.MessageWriter;

public final class RemoteEventSink implements EventSink {
    public final MessageWriter writer;

    public RemoteEventSink(MessageWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void acknowledge(String[] logEventType) {
    }

    @Override
    public final String[] flush() {
        LogMessage logEventMessage = LogMessages.create(2, 1, null, null);
        writer.write(logEventMessage);
        // Always reports no pending event types back to the caller.
        return new String[0];
    }

    @Override
    public final void logException(ErrorInfo error) {
        LogMessage logEventMessage = LogMessages.create(0, 1, error.toString(), null);
        this.writer.write(logEventMessage);
    }

    @Override
    public final String[] logEvents(@NonNull String[] logEventTypes) {
        // Writes two messages for the same event types, in this order, then returns an empty
        // array.
        LogMessage logEventMessage = LogMessages.create(3, 0, null, logEventTypes);
        writer.write(logEventMessage);
        writer.write(LogMessages.create(1, 1, null, logEventTypes));
        return new String[0];
    }
}
