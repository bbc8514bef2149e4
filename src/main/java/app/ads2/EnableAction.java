/*
 * Ignores the message contents and calls setState(true, true) on the host controller.
 */
package app.ads2;

public final class EnableAction implements BridgeHandler {
    public final SdkController host;

    public EnableAction(SdkController host) {
        this.host = host;
    }

    @Override
    public final void handle(AdMessage message) {
        this.host.setState(true, true);
    }
}
