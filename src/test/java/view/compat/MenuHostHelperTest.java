/*
 * Checks MenuHostHelper. Adding a provider puts it in menuProviders and calls the invalidate
 * callback, and observers on the owner's lifecycle add or remove it as the owner's state changes.
 * The Owner class lets the test set lifecycle states directly through its own LifecycleRegistry.
 */
package view.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MenuHostHelperTest {

    /**
     * A bare LifecycleOwner, so the test can set the state on the registry itself and count its
     * observers.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull @Override public Lifecycle getLifecycle() { return registry; }
    }

    private static final class Provider implements MenuProvider {
        @Override public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) { }
        @Override public boolean onMenuItemSelected(@NonNull MenuItem item) { return false; }
    }

    @Test
    public void providersFollowTheirOwnersLifecycle() {
        int[] invalidated = {0};
        // The callback counts invalidations, so the asserts can see each change that redraws the
        // menu.
        MenuHostHelper helper = new MenuHostHelper(() -> invalidated[0]++);
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        MenuProvider provider = new Provider();

        helper.addMenuProvider(provider, owner);
        // Adding the same provider a second time keeps both entries and invalidates twice, yet the
        // owner ends up with a single lifecycle observer.
        helper.addMenuProvider(provider, owner);
        assertEquals(2, helper.menuProviders.size());
        assertEquals(2, invalidated[0]);
        assertEquals(1, owner.registry.getObserverCount());
        // On DESTROYED one of the two entries is removed, with a third invalidation, and one entry
        // remains.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertEquals(1, helper.menuProviders.size());
        assertEquals(3, invalidated[0]);

        Owner screen = new Owner();
        screen.registry.setCurrentState(Lifecycle.State.CREATED);
        MenuProvider resumedOnly = new Provider();
        // With RESUMED as the target state, the provider stays out of the list while the owner is
        // only CREATED.
        helper.addMenuProviderWithState(resumedOnly, screen, Lifecycle.State.RESUMED);
        assertFalse(helper.menuProviders.contains(resumedOnly));
        screen.registry.setCurrentState(Lifecycle.State.RESUMED);
        assertTrue(helper.menuProviders.contains(resumedOnly));
        // Falling below RESUMED to STARTED takes the provider out again.
        screen.registry.setCurrentState(Lifecycle.State.STARTED);
        assertFalse(helper.menuProviders.contains(resumedOnly));
        screen.registry.setCurrentState(Lifecycle.State.DESTROYED);
        // Destroying the owner also removes the helper's lifecycle observer.
        assertEquals(0, screen.registry.getObserverCount());
    }
}
