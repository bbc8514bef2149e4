package app.stream;

import java.io.IOException;

import okio.ForwardingSink;
import okio.Sink;

/** A sink that writes through to another; closing it calls cancel first. */
public class WrappedSink extends ForwardingSink {
    public WrappedSink(Sink sink) {
        super(sink);
    }

    /** Called when the sink is closed; does nothing here. */
    public void cancel() {
    }

    @Override
    public void close() throws IOException {
        // cancel runs before the delegate closes, so an override still sees it open.
        cancel();
        super.close();
    }
}
