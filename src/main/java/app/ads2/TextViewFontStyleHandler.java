/*
 * Applies the font_style value from a bridge message to its text view when the view accepts the
 * message.
 */
package app.ads2;

import android.graphics.Typeface;

public final class TextViewFontStyleHandler implements BridgeHandler {
    public final AdTextView view;

    @Override
    public final void handle(AdMessage message) {
        AdTextView view = this.view;
        if (!view.accepts(message)) {
            return;
        } else {
            int fontStyle = message.payload.getIntOrZero("font_style");
            view.fontStyle = fontStyle;
            // The current typeface is passed back so that only its style changes. Values 0 to 3
            // map to normal, bold, italic and bold-italic. Any other value is still stored in
            // fontStyle but leaves the typeface as it was.
            switch (fontStyle) {
                case 0:
                    view.setTypeface(view.getTypeface(), Typeface.NORMAL);
                    break;
                case 1:
                    view.setTypeface(view.getTypeface(), Typeface.BOLD);
                    break;
                case 2:
                    view.setTypeface(view.getTypeface(), Typeface.ITALIC);
                    break;
                case 3:
                    view.setTypeface(view.getTypeface(), Typeface.BOLD_ITALIC);
            }

        }
    }

    public TextViewFontStyleHandler(AdTextView view) {
        this.view = view;
    }
}
