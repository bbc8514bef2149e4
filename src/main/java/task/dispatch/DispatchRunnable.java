/*
 * Wraps a payload and an integer kind so that one of two static handlers can run later as a
 * Runnable.
 */
package task.dispatch;

import com.applovin.impl.sdk.e.p_2;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override 
    public final void run() {
        switch (kind) {
            case 0: {
                p_2.do_((p_2) payload);
                return;
            }
            // Every kind other than 0, negatives included, lands here, so the payload must then be
            // a LoadOperationState or the cast throws.
            default: {
                LoadModuleDecoratorTimeout.do_((LoadOperationState) payload);
                return;
            }
        }
    }
}
