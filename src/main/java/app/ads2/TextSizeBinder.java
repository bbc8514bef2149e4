/*
 * When the view accepts a message, reads font_size as an int, keeps it on the view and applies it
 * as the text size.
 */
package app.ads2;

public final class TextSizeBinder implements BridgeHandler {

    public final AdTextView view;

    public TextSizeBinder(final AdTextView view) {
        this.view = view;
    }

    @Override
    public final void handle(final AdMessage message) {
        if (view.accepts(message)) {
            view.textSizeValue = message.payload.getIntOrZero("font_size");
            view.setTextSize(view.textSizeValue);
        }
    }
}
