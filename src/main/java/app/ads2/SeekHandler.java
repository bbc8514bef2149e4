package app.ads2;

public final class SeekHandler implements BridgeHandler {

    public final BannerView controller;

    public SeekHandler(BannerView controller) {
        this.controller = controller;
    }

    @Override
    public final void handle(AdMessage message) {
        BannerView controller = this.controller;
        if (!BannerView.acceptsMessage(controller, message)) return;
        // Seeking before the player is prepared is ignored rather than queued.
        if (!controller.prepared) return;

        if (controller.seeking) {
            controller.seeking = false;
        }
        controller.message = message;
        // The time param is in seconds; e.g. 12 becomes seekTo(12000). A missing value seeks to 0.
        int seconds = message.payload.getIntOrZero("time");
        // Integer division truncates, so a 30.9 s clip reports 30 and a seek to 30 counts as the
        // end.
        int duration = controller.player.getDuration() / 1000;
        controller.player.setOnSeekCompleteListener(controller);
        controller.player.seekTo(seconds * 1000);
        if (duration == seconds) {
            // seek target is the full duration
            controller.seeking = true;
        }
    }
}
