package app.ads2;

/**
 * Reports a click on an ad to the controller.
 */
public final class ClickTracker {
    public static void track(String adSessionId) {
        JsonWrapper json = new JsonWrapper();
        JsonUtils.putString(json, "ad_session_id", adSessionId);
        // Sent to module 1; if no module 1 is registered, the click is dropped.
        new AdMessage(1, json, "AdSession.on_click").send();
    }
}
