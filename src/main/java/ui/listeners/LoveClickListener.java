package ui.listeners;

import android.view.View;

import com.mitarix.wukonggame.Activities.ActivityLive;
import com.mitarix.wukonggame.R;

public final class LoveClickListener implements View.OnClickListener {
    public final ActivityLive activity;

    public LoveClickListener(ActivityLive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Love, laugh and like are mutually exclusive. Turning love on clears isLaughOn and
        // isLikeOn and their icons. Tapping again turns it off and hides the animation.
        if (activity.isLoveOn) {
            activity.isLoveOn = false;
            activity.loveButton.setImageResource(R.drawable.live_love_off);
            activity.hideAnimation();
        } else {
            activity.isLoveOn = true;
            activity.loveButton.setImageResource(R.drawable.live_love);
            activity.isLaughOn = false;
            activity.laughButton.setImageResource(R.drawable.live_laugh_off);
            activity.isLikeOn = false;
            activity.likeButton.setImageResource(R.drawable.live_like_off);
            activity.showAnimation(R.drawable.live_love);
        }
    }
}
