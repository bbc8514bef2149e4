/*
 * Animates the pressed view and opens the chat screen with EXTRA_CHAT set to 0, leaving the home
 * screen in the back stack.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import app.startup.AppUtils;
import com.mitarix.wukonggame.Activities.ChatActivity;
import com.mitarix.wukonggame.Activities.HomeActivity;

public final class HomeChatClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeChatClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.animatePress(v);
        Intent intent = new Intent(activity.getApplicationContext(), ChatActivity.class);
        intent.putExtra("EXTRA_CHAT", 0);
        activity.startActivity(intent);
    }
}
