/*
 * Replies to a message with a sha1 field holding AdsExecutor.sha1 of the payload's data string.
 */
package app.ads2;

public final class Sha1Handler implements BridgeHandler {

    @Override
    public final void handle(AdMessage message) {
        JsonWrapper reply = new JsonWrapper();
        String data = message.payload.getStringOrEmpty("data");
        JsonUtils.putString(reply, "sha1", AdsExecutor.sha1(data));
        message.reply(reply).send();
    }
}
