package app.ads2;

public final class IdRemover implements BridgeHandler {

    public final AdController3 store;

    public IdRemover(final AdController3 target) {
        store = target;
    }

    @Override
    public final void handle(final AdMessage message) {
        // A missing id reads as zero, so id 0 is removed from both the view map and the
        // controller.
        final int id = message.payload.getIntOrZero("id");
        store.adViews.remove(Integer.valueOf(id));
        store.controller.removeAd(id);
    }
}
