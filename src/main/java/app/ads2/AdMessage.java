package app.ads2;

/**
 * One message on the bus between the JS controller and the native modules: a type ("m_type") and
 * its JSON payload, which also carries the routing keys m_target, m_origin and m_id.
 */
public final class AdMessage {
    public final String type;
    public final JsonWrapper payload;

    // A message received from the controller: its type is read from the payload.
    public AdMessage(JsonWrapper payload) {
        this.payload = payload;
        this.type = payload.getStringOrEmpty("m_type");
    }

    // A message for the controller of module moduleId.
    public AdMessage(int moduleId, JsonWrapper payload, String type) {
        this.payload = payload;
        this.type = type;
        // Writes into the caller's payload, so a JsonWrapper reused for two messages ends with the
        // later type and target.
        JsonUtils.putString(payload, "m_type", type);
        JsonUtils.putInt(moduleId, payload, "m_target");
    }

    // The reply goes back to the module the message came from and carries the same m_id.
    public final AdMessage reply(JsonWrapper result) {
        // The reply targets the sender's m_origin; a message without m_origin is answered to
        // module 0.
        AdMessage reply = new AdMessage(payload.getIntOrZero("m_origin"), result, "reply");
        // A missing m_id reads as 0, so the reply then carries m_id 0.
        JsonUtils.putInt(payload.getIntOrZero("m_id"), result, "m_id");
        return reply;
    }

    public final void send() {
        AdController.getController().getRouter().send(this);
    }
}
