package view.compat;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Removes its provider from the helper when the owner's lifecycle is destroyed. */
public final class MenuProviderObserver implements LifecycleEventObserver {
    public final MenuHostHelper helper;
    public final MenuProvider provider;

    public MenuProviderObserver(MenuHostHelper helper, MenuProvider provider) {
        this.helper = helper;
        this.provider = provider;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            helper.removeMenuProvider(provider);
        }
    }
}
