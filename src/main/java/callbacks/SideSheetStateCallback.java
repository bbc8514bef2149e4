/*
 * Requests a SideSheetBehavior state change as a view command, and as a listener callback forwards
 * sheet and state to a_2.this_. perform rejects the two states named in its error message. It then
 * settles the sheet view immediately, posts the settle until a pending layout has run, or, with no
 * live view, hands the state straight to behavior.public_.
 */
package callbacks;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import loaders.ViewCommand;

import sheets.SettleRunnable;

import app.dispatch.LogMessageUtils;

public final class SideSheetStateCallback implements p_2.a_2, ViewCommand {
    public final Object sheet;
    public final int state;

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.sheet;
        behavior.getClass();
        int state = this.state;
        // States 1 and 2 throw IllegalArgumentException; for example, state 2 yields
        // "STATE_SETTLING should not be set externally."
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(LogMessageUtils.joinStrings(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference viewReference = behavior.throw_;
        // throw_ is a Reference to the sheet view; both a null reference and a cleared one take
        // the else branch.
        if (viewReference != null && viewReference.get() != null) {
            View sheetView = (View) behavior.throw_.get();
            SettleRunnable settleRunnable = new SettleRunnable(behavior, state);
            ViewParent parent = sheetView.getParent();
            // Settle only after a pending layout pass has run
            if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(sheetView)) {
                sheetView.post(settleRunnable);
            } else {
                settleRunnable.run();
            }
        } else {
            behavior.public_(state);
        }
        // Reports the command as handled whenever the state was accepted.
        return true;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.this_((b_2.a_2) this.sheet, this.state, (b_2) listener);
    }

    public SideSheetStateCallback(Object sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }
}
