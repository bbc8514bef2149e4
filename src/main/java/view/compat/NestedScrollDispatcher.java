package view.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NestedScrollDispatcher extends NestedScrollingBase {
    /**
     * consumed must be non-null. offsetInWindow may be null.
     */
    void dispatchNestedScroll(
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            @Nullable int[] offsetInWindow, int type,
            @NonNull int[] consumed);
}
