package app.ads2;

public final class ControllerVersionHandler implements BridgeHandler {
    public final AdController3 host;

    public ControllerVersionHandler(AdController3 adManager) {
        this.host = adManager;
    }

    @Override // app.ads2.BridgeHandler
    public final void handle(AdMessage message) {
        AdSessionData d = this.host.getState().sessionData;
        this.host.getConfig().controllerVersion = message.payload.getStringOrEmpty("version");
        if (d != null) {
            String str = this.host.getConfig().controllerVersion;
            synchronized (d) {
                d.values.put("controllerVersion", str);
            }
        }
    }
}
