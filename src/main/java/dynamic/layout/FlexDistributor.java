package dynamic.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares a length among flex items: fixed items keep their size, and the flexible ones share what
 * is left in proportion to their sizes.
 */
public final class FlexDistributor {
    /** Copies of the items, in order, with the flexible sizes given out of total. */
    public static List<LayoutCalculator.FlexItem> distribute(float total, List<LayoutCalculator.FlexItem> items) {
        float fixed = 0f;
        float weights = 0f;
        for (LayoutCalculator.FlexItem item : items) {
            if (item.fixed) {
                fixed += item.size;
            } else {
                weights += item.size;
            }
        }
        // Free space never goes below 0, so flexible items get 0 when the fixed items overflow.
        // E.g. total 100, fixed 30, flexible sizes 1 and 3: the 70 left is split 17.5 and 52.5.
        float free = Math.max(0f, total - fixed);
        List<LayoutCalculator.FlexItem> result = new ArrayList<>();
        for (LayoutCalculator.FlexItem item : items) {
            LayoutCalculator.FlexItem copy = (LayoutCalculator.FlexItem) item.clone();
            // With no flexible weight, the copies keep their own sizes and nothing is divided by
            // zero.
            if (!copy.fixed && weights > 0f) {
                copy.size = free * item.size / weights;
            }
            result.add(copy);
        }
        return result;
    }
}
