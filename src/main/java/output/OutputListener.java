package output;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Hears when an output starts and stops, with its decoder counters.
 */
public interface OutputListener {
    void onStarted(DecoderCounters counters);

    void onStopped(DecoderCounters counters);

    /** Hands an output's events to its listener. */
    final class Dispatcher {
        /**
         * Fixed for the dispatcher's life; the constructor does not check it for null.
         */
        public final OutputListener listener;

        public Dispatcher(OutputListener listener) {
            this.listener = listener;
        }
    }
}
