/* Stand-in for an obfuscated class the app's files place in ExoPlayer's RTSP package (exoplayer-rtsp
 * has no class zN). Own code: only the member those files name. */
package com.google.android.exoplayer2.source.rtsp;

public final class zN {
    /** Receives one value. */
    public interface fK {
        void invoke(Object value);
    }
}
