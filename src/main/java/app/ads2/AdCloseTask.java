package app.ads2;

import android.content.Context;

public final class AdCloseTask implements Runnable {

    public final AdSlot ad;
    public final AdSessionManager manager;
    public final String closeMessage;

    public AdCloseTask(AdSlot ad, AdSessionManager manager) {
        this.ad = ad;
        this.manager = manager;
        this.closeMessage = "Controller was reloaded and current ad was closed";
    }

    @Override
    public final void run() {
        final Context context = AdController.currentContext;
        AdSlot ad = this.ad;
        // Inside an AdActivity the close is only signalled; otherwise the listener, if any, is told the
        // ad closed, the slot is reset, dropped from the session cache and loading is cleared.
        if (context instanceof ViewActivity) {
            manager.sendMessage(context, new JsonWrapper(), closeMessage);
        } else {
            if (ad.listener != null) {
                ad.listener.onSuccess(ad);
                ad.listener = null;
            }
            ad.reset();
            AdController.getController().getSessionManager().sessions.remove(ad.id);
            AdController.getController().loading = false;
        }
        // The container is removed in both branches and nulled so a second run does not remove it
        // again.
        if (ad.container != null) {
            manager.removeContainer(ad.container);
            ad.container = null;
        }
    }
}
