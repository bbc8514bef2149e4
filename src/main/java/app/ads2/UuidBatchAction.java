/*
 * Replies with a "uuids" array holding as many fresh ids as the message's "number" asks for.
 */
package app.ads2;

public final class UuidBatchAction implements BridgeHandler {
    @Override
    public final void handle(AdMessage message) {
        int count = message.payload.getIntOrZero("number");
        JsonWrapper result = new JsonWrapper();
        JsonArray uuids = new JsonArray();
        // A count of zero or less leaves the loop unrun, so the reply carries an empty array.
        for (int i = 0; i < count; i++) {
            uuids.add(AdsExecutor.nextUuid());
        }
        JsonUtils.putArray(result, "uuids", uuids);
        message.reply(result).send();
    }
}
