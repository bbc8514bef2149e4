package view.compat;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the menu providers and, for each provider, at most one lifecycle observer. Each add or
 * remove calls invalidateMenuRunnable.
 */
public final class MenuHostHelper {

    /**
     * Iterators see a snapshot, so providers can be added or removed during iteration without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<MenuProvider>
            menuProviders = new CopyOnWriteArrayList<>();

    public final Runnable invalidateMenuRunnable;

    public MenuHostHelper(@NonNull Runnable invalidateMenuRunnable) {
        this.invalidateMenuRunnable = invalidateMenuRunnable;
    }

    /**
     * Maps each provider to its ObserverEntry. Replacing an entry first detaches the old observer.
     */
    public final HashMap<MenuProvider, ObserverEntry> providerLifecycles = new HashMap<>();

    /**
     * Adds a menu provider and ties an observer for it to the owner's lifecycle,
     * replacing any observer registered earlier for the same provider.
     */
    public final void addMenuProvider(
            @NonNull final MenuProvider provider,
            @NonNull LifecycleOwner owner
    ) {
        // CopyOnWriteArrayList.add keeps duplicates, so adding the same provider twice lists it
        // twice. Only the observer is replaced.
        menuProviders.add(provider);
        invalidateMenuRunnable.run();
        Lifecycle lifecycle = owner.getLifecycle();
        // The old observer is detached before the new entry is built, because constructing an
        // ObserverEntry attaches its observer at once.
        ObserverEntry entry = providerLifecycles.remove(provider);
        if (entry != null) {
            entry.lifecycle.removeObserver(entry.observer);
            entry.observer = null;
        }
        LifecycleObserver observer = new MenuProviderObserver(this, provider);
        providerLifecycles.put(provider, new ObserverEntry(lifecycle, observer));
    }

    public final void removeMenuProvider(@NonNull MenuProvider provider) {
        // Removes only the first occurrence of the provider from the list.
        menuProviders.remove(provider);
        ObserverEntry entry = providerLifecycles.remove(provider);
        if (entry != null) {
            entry.lifecycle.removeObserver(entry.observer);
            entry.observer = null;
        }
        invalidateMenuRunnable.run();
    }

    /**
     * Registers an observer for the provider on the owner's lifecycle that reacts to the
     * given state; the provider is not added to the list here.
     */
    @SuppressLint("LambdaLast")
    public final void addMenuProviderWithState(
            @NonNull final MenuProvider provider,
            @NonNull LifecycleOwner lifecycleOwner,
            @NonNull Lifecycle.State state) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        ObserverEntry entry = providerLifecycles.remove(provider);
        if (entry != null) {
            entry.lifecycle.removeObserver(entry.observer);
            entry.observer = null;
        }
        LifecycleObserver observer =
                new MenuStateObserver(this, state, provider);
        providerLifecycles.put(provider, new ObserverEntry(lifecycle, observer));
    }

    /**
     * An observer together with the lifecycle it was added to, so it can be removed later.
     */
    public static final class ObserverEntry {
        @NonNull
        public final Lifecycle lifecycle;

        @Nullable
        public LifecycleObserver observer;

        /**
         * Construction registers the observer on the lifecycle as a side effect.
         */
        public ObserverEntry(@NonNull Lifecycle lifecycle, @NonNull LifecycleObserver observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
            lifecycle.addObserver(observer);
        }
    }
}
