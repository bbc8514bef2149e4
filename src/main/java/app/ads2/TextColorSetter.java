/*
 * Applies the payload's font_color to an accepting text view, keeping the raw string in fontColor
 * and setting the colour from AdsExecutor.parseColor.
 */
package app.ads2;

public final class TextColorSetter implements BridgeHandler {

    public final AdTextView view;

    public TextColorSetter(AdTextView view) {
        this.view = view;
    }

    @Override
    public final void handle(AdMessage message) {
        if (!view.accepts(message)) return;
        String fontColor = message.payload.getStringOrEmpty("font_color");
        view.fontColor = fontColor;
        view.setTextColor(AdsExecutor.parseColor(fontColor));
    }
}
