/*
 * Bridge handler that, for messages matching its container, removes the view whose id the payload
 * names from the container's maps and layout.
 */
package app.ads2;

import android.view.View;

public final class ViewRemovalHandler implements BridgeHandler {

    public final AdContainer container;

    public ViewRemovalHandler(AdContainer container) {
        this.container = container;
    }

    @Override
    public final void handle(AdMessage message) {
        AdContainer container = this.container;
        if (container.matchesMessage(message)) {
            JsonWrapper json = message.payload;
            int viewId = json.getIntOrZero("id");
            View view = container.views.remove(viewId);
            ContainerChild child = container.children.remove(viewId);
            // Both maps are cleared of the id before this check, so an entry present in only one
            // is still dropped; then an error is logged and the layout is left unchanged.
            if (view == null || child == null) {
                AdSessionManager.logError(message.type, viewId + "");
                return;
            }
            container.removeView(child);
        }
    }
}
