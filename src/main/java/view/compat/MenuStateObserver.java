package view.compat;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lists its provider while the owner's lifecycle is at least the given state: added when the
 * lifecycle reaches it, taken out when it drops below, removed for good on destroy.
 */
public final class MenuStateObserver implements LifecycleEventObserver {
    public final MenuHostHelper helper;
    public final Lifecycle.State state;
    public final MenuProvider provider;

    public MenuStateObserver(MenuHostHelper helper, Lifecycle.State state, MenuProvider provider) {
        this.helper = helper;
        this.state = state;
        this.provider = provider;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.upTo(state)) {
            helper.menuProviders.add(provider);
            helper.invalidateMenuRunnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(provider);
        } else if (event == Lifecycle.Event.downFrom(state)) {
            helper.menuProviders.remove(provider);
            helper.invalidateMenuRunnable.run();
        }
    }
}
