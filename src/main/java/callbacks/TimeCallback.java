package callbacks;

import com.mitarix.wukonggame.Activities.TimeActivity;

/**
 * Gives the time list's rows and the ad-closed step their time screen.
 */
public final class TimeCallback {
    /**
     * The time screen that the list rows and the ad-closed step act on.
     */
    public final TimeActivity activity;

    public TimeCallback(TimeActivity activity) {
        this.activity = activity;
    }
}
