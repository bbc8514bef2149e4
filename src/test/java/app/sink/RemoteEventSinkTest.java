package app.sink;

import static org.junit.Assert.*;
import java.util.ArrayList;
import java.util.List;
import m5.ErrorInfo;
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

        assertEquals(4, written.size());
        assertEquals(3, written.get(0).kind);
        assertEquals(0, written.get(0).flag);
        assertArrayEquals(types, written.get(0).types);
        assertEquals(1, written.get(1).kind);
        assertEquals(1, written.get(1).flag);
        assertArrayEquals(types, written.get(1).types);
        assertEquals(2, written.get(2).kind);
        assertNull(written.get(2).types);
        assertEquals(0, written.get(3).kind);
        assertEquals("boom", written.get(3).text);
    }
}
