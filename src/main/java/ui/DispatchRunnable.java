package ui;

import androidx.appcompat.widget.Toolbar;

import com.applovin.impl.adview.b_2;
import com.applovin.impl.sdk.e.p_2;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class DispatchRunnable
implements Runnable {
    public final Object target;
    public final int label;

    public DispatchRunnable(Object target, int label) {
        this.label = label;
        this.target = target;
    }

    @Override
    public final void run() {
        // The label picks the action, and target must be the matching type or the cast throws
        // ClassCastException. Label 0 expects a Toolbar. Any label other than 0, 1 or 2 falls out
        // of the switch to the LoadOperationState call.
        switch (this.label) {
            case 0: {
                ((Toolbar)this.target).invalidateMenu();
                return;
            }
            case 1: {
                b_2.goto_((b_2)this.target);
                return;
            }
            case 2: {
                p_2.if__2((p_2)this.target);
                return;
            }
            default: 
        }
        LoadOperationState.do_((LoadOperationState)this.target);
    }
}
