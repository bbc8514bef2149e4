/*
 * Checks that DispatchRunnable with kind 0 runs a p_2, and with any other kind casts its object to
 * LoadOperationState and runs that.
 */
package task.dispatch;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.e.p_2;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import org.junit.Test;

public class DispatchRunnableTest {

    @Test
    public void kindZeroRunsTheAppLovinTaskAnyOtherKindTheUnityTimeout() {
        p_2 task = new p_2();
        new DispatchRunnable(task, 0).run();
        assertTrue(task.ran);

        LoadOperationState state = new LoadOperationState();
        new DispatchRunnable(state, 1).run();
        assertTrue(state.ran);

        p_2 untouched = new p_2();
        // Kind 1 casts the p_2 to LoadOperationState before anything runs, so the cast fails and
        // ran stays false.
        ClassCastException expected = assertThrows(ClassCastException.class, () -> new DispatchRunnable(untouched, 1).run());
        assertFalse(untouched.ran);
    }
}
