/*
 * Stores a back-press dispatcher owner as a view tag under the
 * view_tree_on_back_pressed_dispatcher_owner id, so code that holds the view can find it later.
 */
package app.image;

import android.view.View;

import androidx.activity.OnBackPressedDispatcherOwner;

import com.mitarix.wukonggame.R;

public final class BackPressedOwners {
    public static final void setOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }
}
