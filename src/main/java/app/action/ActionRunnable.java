/*
 * Runs a deferred call chosen by kind: 0 calls showMediationDebugger on target as b_2, and any
 * other value passes target to g_2.break_. A target of the wrong type throws ClassCastException.
 */
package app.action;

import com.applovin.impl.mediation.debugger.b_2;
import com.applovin.impl.sdk.a.g_2;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((b_2) target).showMediationDebugger();
                break;
            default:
                g_2.break_((g_2) target);
                break;
        }
    }
}
