/*
 * When the view accepts a message, copies its text field onto the view, both as the stored value
 * and as the shown text.
 */
package app.ads2;

public final class TextBinder implements BridgeHandler {

    public final AdTextView view;

    public TextBinder(final AdTextView view) {
        this.view = view;
    }

    @Override
    public final void handle(final AdMessage message) {
        if (view.accepts(message)) {
            view.textValue = message.payload.getStringOrEmpty("text");
            view.setText(view.textValue);
        }
    }
}
