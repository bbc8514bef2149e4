package app.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InAppMessageStateTest {
    @Test
    public void holdsNothingUntilSet() {
        InAppMessageState state = new InAppMessageState();
        assertFalse(state.getPaused());
        assertNull(state.getInAppMessageIdShowing());
        assertNull(state.getLastTimeInAppDismissed());

        state.setPaused(true);
        state.setInAppMessageIdShowing("m1");
        state.setLastTimeInAppDismissed(1000L);
        assertTrue(state.getPaused());
        assertEquals("m1", state.getInAppMessageIdShowing());
        assertEquals(Long.valueOf(1000L), state.getLastTimeInAppDismissed());
    }
}
