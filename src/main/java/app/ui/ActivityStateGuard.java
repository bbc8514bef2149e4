package app.ui;


public final class ActivityStateGuard {
    public final FragmentHost<?> activity;

    public ActivityStateGuard(FragmentHost<?> host) {
        this.activity = host;
    }

    /**
     * Forwards directly to the host's fragment manager.
     */
    public final void markStateNotSaved() {
        activity.fragmentManager.noteStateNotSaved();
    }
}
