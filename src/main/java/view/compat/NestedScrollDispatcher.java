/*
 * Extends NestedScrollingChild2 with a dispatchNestedScroll overload that takes a consumed array,
 * where the parent reports how much scroll it used.
 */
package view.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;

public interface NestedScrollDispatcher extends NestedScrollingChild2 {
    void dispatchNestedScroll(
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            @Nullable int[] offsetInWindow, int type,
            @NonNull int[] consumed);
}
