package threading;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.component.utils.y_2;

import java.lang.ref.WeakReference;

/**
 * Hands each message to its callback on the handler's thread; the callback is held weakly, so the
 * handler does not keep it alive.
 */
public final class WorkerHandler extends Handler {
    public final WeakReference<y_2.a_2> callback;

    public WorkerHandler(Looper looper, y_2.a_2 callback) {
        super(looper);
        // Only the weak reference is kept, so the caller must hold its own strong reference to the
        // callback.
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        y_2.a_2 target = callback.get();
        // Once the callback has been collected, later messages are dropped without error.
        if (target != null) {
            target.a(message);
        }
    }
}
