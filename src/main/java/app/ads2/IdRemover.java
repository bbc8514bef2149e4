package app.ads2;

public final class IdRemover implements BridgeHandler {

    public final SdkController host;

    public IdRemover(final SdkController host) {
        this.host = host;
    }

    @Override
    public final void handle(final AdMessage message) {
        // A missing id reads as zero, so id 0 is removed from both the view map and the
        // router.
        final int id = message.payload.getIntOrZero("id");
        host.adViews.remove(Integer.valueOf(id));
        host.router.removeModule(id);
    }
}
