package app.ui;

import androidx.fragment.app.FragmentActivity;

public final class ActivityStateGuard {
    public final FragmentHost<?> activity;

    public ActivityStateGuard(FragmentActivity.Ax host) {
        this.activity = host;
    }

    /**
     * Forwards directly to the host's fragment manager.
     */
    public final void markStateNotSaved() {
        activity.fragmentManager.noteStateNotSaved();
    }
}
