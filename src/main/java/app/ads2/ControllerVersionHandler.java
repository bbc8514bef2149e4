/*
 * Copies the message's "version" into the host config's controllerVersion and, when session data
 * exists, also writes it into that session's values map under the same name.
 */
package app.ads2;

public final class ControllerVersionHandler implements BridgeHandler {
    public final SdkController host;

    public ControllerVersionHandler(SdkController host) {
        this.host = host;
    }

    @Override
    public final void handle(AdMessage message) {
        AdSessionData sessionData = this.host.getState().sessionData;
        this.host.getConfig().controllerVersion = message.payload.getStringOrEmpty("version");
        if (sessionData != null) {
            synchronized (sessionData) {
                sessionData.values.put("controllerVersion", this.host.getConfig().controllerVersion);
            }
        }
    }
}
