/*
 * Answers a message the text view accepts with a reply whose text field holds the view's current
 * text; rejected messages get no reply.
 */
package app.ads2;

public final class TextContentSender implements BridgeHandler {

    public final AdTextView view;

    public TextContentSender(AdTextView view) {
        this.view = view;
    }

    @Override
    public final void handle(AdMessage message) {
        AdTextView view = this.view;
        if (!view.accepts(message)) return;
        JsonWrapper params = new JsonWrapper();
        JsonUtils.putString(params, "text", view.getText().toString());
        message.reply(params).send();
    }
}
