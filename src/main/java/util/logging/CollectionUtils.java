/*
 * Gathers static helpers that share no state: reading the last or first element of a collection,
 * adding to an AtomicLong only when the dispatcher's ad source passes its e() check, pruning list
 * ranges, pinning a layout node's edges as fixed values in a solver, and throwing when a coroutine
 * context's job is no longer active.
 */
package util.logging;

import com.bytedance.sdk.openadsdk.d.p.k_2;
import com.mitarix.wukonggame.R;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicLong;

import ads.event.dispatch.EventDispatcher;

import solver.Layouter;

import kotlinx.coroutines.Job;

import layout.LayoutNode;
import layout.LayoutState;
import layout.Measurer;

import com.google.common.base.Predicate;

import kotlinx.coroutines.internal.Symbol;

import kotlin.coroutines.CoroutineContext;

public final class CollectionUtils {

    public static final Symbol nullMarker = new Symbol("NULL");
    public static final boolean[] flags = new boolean[3];
    public static final int[] nativeTypeAttrs = {R.attr.native_type};

    /**
     * Lists are read at their final index directly, while other iterables are walked to the end.
     * Both cases throw NoSuchElementException when empty, since next() is called before any
     * hasNext() check.
     */
    public static Object lastElement(Iterable<?> iterable) {
        if (iterable instanceof List) {
            List<?> list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator<?> iterator = iterable.iterator();
        Object next;
        do {
            next = iterator.next();
        } while (iterator.hasNext());
        return next;
    }

    /**
     * The delta is added only when a source exists, its e() check returns true and the counter is
     * non-null. Otherwise the call has no effect.
     */
    public static void addToCounter(AtomicLong counter, int delta) {
        k_2 source = EventDispatcher.getInstance().adSource;
        if (source != null && source.e() && counter != null) {
            counter.getAndAdd(delta);
        }
    }

    /**
     * The first pass tests only indices above `to`, walking backwards so that removals never shift
     * unvisited elements. The second pass then drops every index in [from, to) without testing.
     * The element at `to` always stays. Example: [a,b,c,d,e] with from 1 and to 2 tests d and e,
     * removes b, and keeps c.
     */
    public static void removeMatching(List<?> list, Predicate predicate, int from, int to) {
        for (int i = list.size() - 1; i > to; i--) {
            if (predicate.apply(list.get(i))) {
                list.remove(i);
            }
        }
        for (int i = to - 1; i >= from; i--) {
            list.remove(i);
        }
    }

    /**
     * Pins the horizontal and vertical bounds of a node directly in the layouter,
     * using the measurer's width and height for the far edges.
     */
    public static void computeLayout(Measurer measurer, Layouter layouter, LayoutState state) {
        // Both axes start unresolved at -1, so an axis that is not pinned below still reads -1.
        state.horizontalResolution = -1;
        state.verticalResolution = -1;

        // An axis is pinned only when the measurer's behavior is not 2 and the state's is 4.
        // Example: width 500 with margins 10 and 20 gives left 10, right 480 and width 470, which
        // is raised to minWidth if smaller.
        if (measurer.dimensionBehaviors[0] != 2
                && state.dimensionBehaviors[0] == 4) {
            LayoutNode start = state.leftNode;
            int left = start.margin;
            int right = measurer.getWidth() - state.rightNode.margin;
            start.variable = layouter.createVariable(start);
            state.rightNode.variable = layouter.createVariable(state.rightNode);
            layouter.setValue(start.variable, left);
            layouter.setValue(state.rightNode.variable, right);
            state.horizontalResolution = 2;
            state.left = left;
            state.width = right - left;
            if (state.width < state.minWidth) {
                state.width = state.minWidth;
            }
        }

        if (measurer.dimensionBehaviors[1] != 2
                && state.dimensionBehaviors[1] == 4) {
            LayoutNode start = state.topNode;
            int top = start.margin;
            int bottom = measurer.getHeight() - state.bottomNode.margin;
            start.variable = layouter.createVariable(start);
            state.bottomNode.variable = layouter.createVariable(state.bottomNode);
            layouter.setValue(start.variable, top);
            layouter.setValue(state.bottomNode.variable, bottom);
            // A baseline variable is created only for a positive offset or visibility 8, and it is
            // placed at top plus the offset.
            if (state.baselineOffset > 0 || state.visibility == 8) {
                layouter.setValue(state.baselineNode.variable = layouter.createVariable(state.baselineNode), state.baselineOffset + top);
            }
            state.verticalResolution = 2;
            state.top = top;
            state.height = bottom - top;
            if (state.height < state.minHeight) {
                state.height = state.minHeight;
            }
        }
    }

    /**
     * A context without a Job passes. A job that is no longer active throws its own cancellation
     * exception.
     */
    public static final void checkActive(CoroutineContext coroutineContext) {
        Job.Key key = Job.Key;
        Job job = coroutineContext.get(key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Returns the first iterated element, or the default string when the collection is empty.
     */
    public static Object firstOrDefault(AbstractCollection<?> collection, String defaultValue) {
        Iterator<?> iterator = collection.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /**
     * True only when every bit of mask is set. Mask 0 always yields true. For flags 0b110, mask
     * 0b010 gives true and mask 0b011 gives false.
     */
    public static final boolean hasFlag(int flags, int mask) {
        return (flags & mask) == mask;
    }
}
