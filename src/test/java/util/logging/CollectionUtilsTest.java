/*
 * Tests CollectionUtils helpers and LogReporter.reportTaggedLog. addToCounter and the reporter
 * both check the ad source on the EventDispatcher singleton, so the first test installs a Source,
 * flips its flag, and clears it at the end. The second test covers the last element of an ordered
 * set, removeMatching, the all-bits check of hasFlag, horizontal layout between margins, and
 * checkActive on a coroutine Job.
 */
package util.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

import ads.event.dispatch.EventDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import layout.LayoutState;
import layout.Measurer;
import solver.Layouter;

public class CollectionUtilsTest {

    /**
     * c and e both return the on flag, and o counts its calls in queried and returns null, so the
     * test can see whether the reporter consulted the source.
     */
    private static final class Source extends k_2 {
        boolean on;
        int queried;

        @Override public boolean c() { return on; }
        @Override public boolean e() { return on; }
        @Override public String o() { queried++; return null; }
    }

    @Test
    public void countersAndReportsMoveOnlyWhileTheAdSourceIsOn() {
        AtomicLong counter = new AtomicLong();
        Source source = new Source();
        EventDispatcher.getInstance().adSource = source;
        CollectionUtils.addToCounter(counter, 2);
        LogReporter.reportTaggedLog();
        // A sum of 0 means that, with on false, the counter stayed at 0 and o was never called.
        assertEquals(0, counter.get() + source.queried);
        source.on = true;
        CollectionUtils.addToCounter(counter, 2);
        LogReporter.reportTaggedLog();
        // Once on is true, the same add of 2 reaches the counter and the reporter calls o exactly
        // once.
        assertEquals(2, counter.get());
        assertEquals(1, source.queried);
        // The dispatcher is a process-wide singleton, so the source is cleared to keep it out of
        // other tests.
        EventDispatcher.getInstance().adSource = null;
    }

    @Test
    public void collectionLayoutAndJobHelpers() {
        // A LinkedHashSet keeps insertion order, so the last element is 3.
        assertEquals(3, CollectionUtils.lastElement(new LinkedHashSet<>(Arrays.asList(1, 2, 3))));
        List<Integer> list = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
        // With the even test and the arguments 1 and 3, the entries 1, 2 and 4 are removed and 0,
        // 3 and 5 stay.
        CollectionUtils.removeMatching(list, x -> ((Integer) x) % 2 == 0, 1, 3);
        assertEquals(Arrays.asList(0, 3, 5), list);
        assertTrue(CollectionUtils.hasFlag(0b110, 0b100));
        // 0b010 shares a bit with 0b110 but lacks 0b100, and the result is false, so every bit of
        // the mask must be set.
        assertFalse(CollectionUtils.hasFlag(0b010, 0b110));

        Measurer parent = new Measurer();
        parent.width = 100;
        LayoutState child = new LayoutState();
        // Behavior 4 on the horizontal axis with margins 10 and 20 inside a 100-wide parent gives
        // a width of 100 − 10 − 20 = 70 and a right edge of 100 − 20 = 80.
        child.dimensionBehaviors[0] = 4;
        child.leftNode.margin = 10;
        child.rightNode.margin = 20;
        CollectionUtils.computeLayout(parent, new Layouter(), child);
        assertEquals(2, child.horizontalResolution);
        assertEquals(70, child.width);
        assertEquals(80, child.rightNode.variable.value);

        // Job(null) makes an active job with no parent, so the first checkActive returns; after
        // cancel, checkActive throws CancellationException.
        CompletableJob job = JobKt.Job(null);
        CollectionUtils.checkActive(job);
        job.cancel((CancellationException) null);
        assertThrows(CancellationException.class, () -> CollectionUtils.checkActive(job));
    }
}
