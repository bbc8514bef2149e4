package app.ads2;

public final class FontStyleHandler implements BridgeHandler {
	public final AdContainerEditText textView;

	@Override
	public final void handle(AdMessage message) {
		if(textView.matchesMessage(message)) {
			// A missing key reads as 0, the plain style.
			int fontStyle = message.payload.getIntOrZero("font_style");
			// The value is stored even when it is outside 0 to 3.
			textView.catchValue = fontStyle;
			// Only styles 0 to 3 change the typeface; any other value leaves it as it is.
			switch(fontStyle) {
				case 0:
					textView.setTypeface(textView.getTypeface(), 0);
					break;
				case 1:
					textView.setTypeface(textView.getTypeface(), 1);
					break;
				case 2:
					textView.setTypeface(textView.getTypeface(), 2);
					break;
				case 3:
					textView.setTypeface(textView.getTypeface(), 3);
			}

		}
	}

	public FontStyleHandler(AdContainerEditText textView) {
		this.textView = textView;
	}
}
