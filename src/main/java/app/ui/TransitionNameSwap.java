/*
 * Sets transition names on shared views in pairs: entry i of each view list gets entry i of the
 * matching name list.
 */
package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

/**
 * Gives the entering shared views their names and the exiting ones back their own, pair by pair.
 */
public final class TransitionNameSwap implements Runnable {
    /**
     * Every list must hold at least this many entries.
     */
    public final int size;
    public final ArrayList inViews;
    public final ArrayList inNames;
    public final ArrayList outViews;
    public final ArrayList outNames;

    public TransitionNameSwap(int size, ArrayList inViews, ArrayList inNames, ArrayList outViews, ArrayList outNames) {
        this.size = size;
        this.inViews = inViews;
        this.inNames = inNames;
        this.outViews = outViews;
        this.outNames = outNames;
    }

    @Override
    public void run() {
        for (int i = 0; i < size; i++) {
            ViewCompat.setTransitionName((View) inViews.get(i), (String) inNames.get(i));
            // Set after the entering view, so a view found in both lists ends with its exiting
            // name.
            ViewCompat.setTransitionName((View) outViews.get(i), (String) outNames.get(i));
        }
    }
}
