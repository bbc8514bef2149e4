package task.dispatch;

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
        new DispatchRunnable(new LoadOperationState(), -3).run();
        assertTrue(state.ran);

        // The payload must be of the kind's type.
        p_2 untouched = new p_2();
        try {
            new DispatchRunnable(untouched, 1).run();
            throw new AssertionError("expected ClassCastException");
        } catch (ClassCastException expected) {
            assertFalse(untouched.ran);
        }
    }
}
