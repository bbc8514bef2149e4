package ui.listeners;

import android.view.View;

import com.mitarix.wukonggame.Activities.ActivityLive;
import com.mitarix.wukonggame.R;

public final class LaughClickListener implements View.OnClickListener {
    public final ActivityLive activity;

    public LaughClickListener(ActivityLive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Laugh, love and like are mutually exclusive. Turning laugh on clears isLoveOn and
        // isLikeOn and their icons. Tapping again switches it off and hides the animation.
        if (activity.isLaughOn) {
            activity.isLaughOn = false;
            activity.laughButton.setImageResource(R.drawable.live_laugh_off);
            activity.hideAnimation();
        } else {
            activity.isLaughOn = true;
            activity.laughButton.setImageResource(R.drawable.live_laugh);
            activity.isLoveOn = false;
            activity.loveButton.setImageResource(R.drawable.live_love_off);
            activity.isLikeOn = false;
            activity.likeButton.setImageResource(R.drawable.live_like_off);
            activity.showAnimation(R.drawable.live_laugh);
        }
    }
}
