package ui.listeners;

import android.view.View;

import com.mitarix.wukonggame.Activities.ActivityLive;
import com.mitarix.wukonggame.R;

public final class LikeClickListener implements View.OnClickListener {
    public final ActivityLive activity;

    public LikeClickListener(ActivityLive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Like, laugh and love are mutually exclusive. Turning like on clears isLaughOn and
        // isLoveOn and their icons. Tapping again turns it off and hides the animation.
        if (activity.isLikeOn) {
            activity.isLikeOn = false;
            activity.likeButton.setImageResource(R.drawable.live_like_off);
            activity.hideAnimation();
        } else {
            activity.isLikeOn = true;
            activity.likeButton.setImageResource(R.drawable.live_like);
            activity.isLaughOn = false;
            activity.laughButton.setImageResource(R.drawable.live_laugh_off);
            activity.isLoveOn = false;
            activity.loveButton.setImageResource(R.drawable.live_love_off);
            activity.showAnimation(R.drawable.live_like);
        }
    }
}
