/*
 * Forwards a "state not saved" notice to the fragment controller of the wrapped host.
 */
package app.ui;


public final class ActivityStateGuard {
    public final FragmentHost<?> host;

    public ActivityStateGuard(FragmentHost<?> host) {
        this.host = host;
    }

    public final void markStateNotSaved() {
        host.fragmentController.noteStateNotSaved();
    }
}
