/*
 * Shows or hides an edit-text container from the payload's visible flag, but only for messages the
 * view matches.
 */
package app.ads2;

import android.view.View;

public final class VisibilityHandler implements BridgeHandler {

    public final AdContainerEditText view;

    public VisibilityHandler(AdContainerEditText view) {
        this.view = view;
    }

    @Override
    public final void handle(AdMessage message) {
        if (!view.matchesMessage(message)) return;
        boolean visible = message.payload.getBoolean("visible");
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE keeps the view's layout space, unlike GONE, so hiding it does not shift
            // neighbouring views.
            view.setVisibility(View.INVISIBLE);
        }
    }
}
