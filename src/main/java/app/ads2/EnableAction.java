package app.ads2;

public final class EnableAction implements BridgeHandler {
    public final AdController3 host;

    public EnableAction(AdController3 host) {
        this.host = host;
    }

    @Override // app.ads2.BridgeHandler
    public final void handle(AdMessage message) {
        this.host.setState(true, true);
    }
}
