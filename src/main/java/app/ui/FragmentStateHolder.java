/*
 * Groups a fragment collection with per-key child holders and per-key ViewModel stores, so nested
 * state forms a tree of these holders. The constructor stores the given references without copying
 * them, and any of the three may be null.
 */
package app.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public final class FragmentStateHolder {

    @Nullable
    public final Collection<Fragment> fragments;

    @Nullable
    public final Map<String, FragmentStateHolder> childStates;

    @Nullable
    public final Map<String, ViewModelStore> savedStates;

    public FragmentStateHolder(@Nullable ArrayList fragments, @Nullable HashMap childStates, @Nullable HashMap savedStates) {
        this.fragments = fragments;
        this.childStates = childStates;
        this.savedStates = savedStates;
    }
}
