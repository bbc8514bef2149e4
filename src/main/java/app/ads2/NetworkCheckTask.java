package app.ads2;

/**
 * One network check: a change of network type is sent to the controller.
 */
public final class NetworkCheckTask implements Runnable {
    public final FutureHolder holder;

    public NetworkCheckTask(FutureHolder holder) {
        this.holder = holder;
        // The type seen now is the baseline, taken before the first check can run.
        holder.onScheduled();
    }

    @Override
    public final void run() {
        String type = FutureHolder.currentNetworkType();
        // An unchanged type sends nothing. The new type becomes the baseline before sending, so
        // each change is reported once.
        if (type.equals(holder.networkType)) {
            return;
        }
        holder.networkType = type;
        JsonWrapper json = new JsonWrapper();
        JsonUtils.putString(json, "network_type", type);
        new AdMessage(1, json, "Network.on_status_change").send();
    }
}
