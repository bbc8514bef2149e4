/*
 * Shows a toast with the given message on the given context; the duration is always LENGTH_SHORT.
 */
package app.ads2;

import android.content.Context;
import android.widget.Toast;

public final class ToastShower implements Runnable {
    public final Context context;
    public final String message;
    public final int duration;

    public ToastShower(Context context, String message) {
        this.context = context;
        this.message = message;
        this.duration = Toast.LENGTH_SHORT;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, this.duration).show();
    }
}
