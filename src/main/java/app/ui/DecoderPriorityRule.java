/*
 * Acts as a small strategy object for several interfaces: it ranks decoders by name for a codec
 * lookup, rebuilds an object from a Bundle, and serves as a listener event. It also offers a
 * string helper that places a fragment's string form between a prefix and a suffix.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.g_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

public final class DecoderPriorityRule implements g_2.a_2, CodecLookup.ScoreFunction, ListenerSet.Event {
    public DecoderPriorityRule() {}

    /**
     * The fragment is appended through its toString, so a null fragment becomes the text "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    // Software codecs score highest; the raw MTK audio decoder is ranked last below API 26.
    @Override // CodecLookup.ScoreFunction
    public int getScore(Object item) {
        MediaCodecInfo codec = (MediaCodecInfo) item;
        String name = codec.name;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        // Example: on API 25 the name OMX.MTK.AUDIO.DECODER.RAW yields -1, on API 26 it yields 0,
        // and any other name yields 0.
        return Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
    }

    @Override // ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    public DecoderPriorityRule(AnalyticsListener.EventTime eventContext, int first, int second) {}

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Restores by passing the whole bundle to the ak constructor.
        return new ak(bundle);
    }
}
