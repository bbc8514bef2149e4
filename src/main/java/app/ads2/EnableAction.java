package app.ads2;

public final class EnableAction implements BridgeHandler {
    public final AdManager host;

    public EnableAction(AdManager host) {
        this.host = host;
    }

    @Override // app.ads2.BridgeHandler
    public final void apply(AdMessage message) {
        this.host.setState(true, true);
    }
}
