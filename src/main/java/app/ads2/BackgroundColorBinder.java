/*
 * Applies a message's background_color to a text view when the view accepts the message: the
 * string is stored on the view, then parsed and set as its background.
 */
package app.ads2;

public final class BackgroundColorBinder implements BridgeHandler {

    public final AdTextView view;

    public BackgroundColorBinder(final AdTextView view) {
        this.view = view;
    }

    @Override
    public final void handle(final AdMessage message) {
        if (view.accepts(message)) {
            view.backgroundValue = message.payload.getStringOrEmpty("background_color");
            view.setBackgroundColor(AdsExecutor.parseColor(view.backgroundValue));
        }
    }
}
