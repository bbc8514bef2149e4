/*
 * Bridge handler that, only for messages matching its edit text, reads "font_size", stores it in
 * fontSize and applies it with setTextSize, which uses scaled-pixel units.
 */
package app.ads2;

public final class TextSizeHandler implements BridgeHandler {

    public final AdContainerEditText editText;

    public TextSizeHandler(AdContainerEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void handle(final AdMessage message) {
        if (editText.matchesMessage(message)) {
            int fontSize = message.payload.getIntOrZero("font_size");
            editText.fontSize = fontSize;
            editText.setTextSize(fontSize);
        }
    }
}
