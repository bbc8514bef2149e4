package app.ads2;

public final class TextSizeHandler implements BridgeHandler {

    public final AdContainerEditText target;

    public TextSizeHandler(AdContainerEditText editText) {
        this.target = editText;
    }

    @Override
    public final void handle(final AdMessage message) {
        AdContainerEditText textInput = this.target;
        if (textInput.matchesMessage(message)) {
            // An absent font size reads as zero and is applied as such.
            int fontSize = message.payload.getIntOrZero("font_size");
            // The stored size is kept in step with the size actually applied.
            textInput.fontSize = fontSize;
            textInput.setTextSize(fontSize);
        }
    }
}
