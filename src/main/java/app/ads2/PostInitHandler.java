/*
 * Ignores the message and schedules a new DeviceInfo on Scheduler.getInstance(), passing -1L.
 */
package app.ads2;

import buffer.DeviceInfo;

public final class PostInitHandler implements BridgeHandler {
    public PostInitHandler() {
    }

    @Override
    public final void handle(AdMessage message) {
        Scheduler.getInstance().schedule(new DeviceInfo(), -1L);
    }
}
