/*
 * Checks that RemoteEventSink turns each SDK call into a LogMessage handed to the writer it wraps,
 * while logEvents and flush return empty arrays.
 */
package app.sink;

import static org.junit.Assert.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import rc.LogMessage;

public class RemoteEventSinkTest {

    @Test
    public void sdkLogEventsAreForwardedToTheWriter() {
        List<LogMessage> written = new ArrayList<>();
        EventSink sink = new RemoteEventSink(written::add);
        String[] types = {"load", "show"};

        assertEquals(0, sink.logEvents(types).length);
        assertEquals(0, sink.flush().length);
        sink.logException(new ErrorInfo("boom"));
        sink.acknowledge(types);

        String kinds = "";
        for (LogMessage m : written) {
            kinds += m.kind + "/" + m.flag + " ";
        }
        // The four calls produce four messages whose kind/flag pairs read 3/0, 1/1, 2/1 and 0/1;
        // the second message carries the types array and the fourth the error text.
        assertEquals("3/0 1/1 2/1 0/1 ", kinds);
        assertArrayEquals(types, written.get(1).types);
        assertEquals("boom", written.get(3).text);
    }
}
