/*
 * Applies a font style code from a message to an AdContainerEditText, storing the code and
 * restyling its current typeface.
 */
package app.ads2;

import android.graphics.Typeface;

public final class FontStyleHandler implements BridgeHandler {
	public final AdContainerEditText textView;

	@Override
	public final void handle(AdMessage message) {
		// Messages that this view does not match are ignored completely, so the stored code is not
		// changed.
		if(textView.matchesMessage(message)) {
			int fontStyle = message.payload.getIntOrZero("font_style");
			textView.fontStyle = fontStyle;
			// Any code other than 0 to 3 is still stored in fontStyle but leaves the typeface
			// unchanged; for example, 5 is kept and nothing is restyled.
			switch(fontStyle) {
				case 0:
					textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
					break;
				case 1:
					textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
					break;
				case 2:
					textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
					break;
				case 3:
					textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
			}

		}
	}

	public FontStyleHandler(AdContainerEditText textView) {
		this.textView = textView;
	}
}
