/* Stand-in for Material's SideSheetBehavior: the app's files name its members under obfuscated names
 * (throw_, public_), which the served library does not have. Own code, only those members plus the
 * settling that sheets.SettleRunnable starts. */
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;

public class SideSheetBehavior {
    /** The sheet's view, or null before layout. */
    public Reference throw_;
    public int state = 5;
    /** The view the last settle ran on, or null. */
    public View settledView;

    /** Sets the state at once, with no settling. */
    public void public_(int state) {
        this.state = state;
    }

    /** Moves the sheet view to the state's position; here the move ends at once. */
    public void startSettling(View child, int state) {
        settledView = child;
        this.state = state;
    }
}
