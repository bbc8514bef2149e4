/*
 * When the ad closes, starts the stored Intent from the stored VideoActivity and then finishes
 * that activity. As a listener callback it forwards the same fields, typed as b_2.a_2 and e_2, to
 * a_2.e.
 */
package callbacks;

import android.content.Intent;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.mitarix.wukonggame.Activities.VideoActivity;

import app.callbacks.AdClosedCallback;

public final class VideoAdCloseListener implements p_2.a_2, AdClosedCallback {
    public final Object activity;
    public final Object intent;

    @Override // app.callbacks.AdClosedCallback
    public final void onAdClosed() {
        VideoActivity videoActivity = (VideoActivity) this.activity;
        Intent intent = (Intent) this.intent;
        // The intent is launched first and finish then removes this VideoActivity, so going back
        // from the new screen does not return to it.
        videoActivity.startActivity(intent);
        videoActivity.finish();
    }

    @Override
    public final void invoke(Object listener) {
        a_2.e((b_2.a_2) this.activity, (e_2) this.intent, (b_2) listener);
    }

    public VideoAdCloseListener(Object activity, Object intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
