/*
 * Wraps a single target and, when invoked, passes it with the listener to a_2.for_; it is also
 * typed as zN.fK.
 */
package callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.source.rtsp.zN;

public final class ResultCallback implements p_2.a_2, zN.fK {
    public final Object target;

    @Override
    public final void invoke(Object listener) {
        a_2.for_((b_2.a_2) this.target, (b_2) listener);
    }

    public ResultCallback(Object target) {
        this.target = target;
    }
}
