package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.mitarix.wukonggame.R;

import java.util.Objects;

/**
 * Non-cancelable transparent dialog shown briefly before an interstitial; its listener triggers
 * the actual show.
 */
public final class LoadingDialog extends Dialog {
    public final Activity activity;
    public Callback listener;
    /**
     * Unused constant with value 0.
     */
    public static final int NO_FLAGS = 0;

    public LoadingDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;

        // The Handler binds to the constructing thread's looper, so this must run on a looper
        // thread.
        Handler handler = new Handler();
        try {
            setContentView(R.layout.dialog_ad);

            Window window = getWindow();
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.CENTER);

            // Clears dimming so the screen behind stays fully visible.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            setCancelable(false);

            // Schedules the follow-up task two seconds after showing.
            handler.postDelayed(new ShowDialogTask(this, activity), 2000);
            show();
        } catch (Exception e) {
            // If setup or show fails, the listener is still notified on the UI thread so the ad
            // flow continues: a task already scheduled is dropped, and the notice is posted so
            // that it runs once, after the caller has set listener.
            handler.removeCallbacksAndMessages(null);
            handler.post(new DelayedAction(this, 0));
        }
    }

    /**
     * Invoked when the dialog has run its course and the ad should be shown.
     */
    public interface Callback {
        void onFinish();
    }
}
