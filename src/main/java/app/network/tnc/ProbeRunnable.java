/*
 * Performs one refresh attempt of a ProbeTask on the thread that runs it. It stops at once when
 * the network is unavailable and uses the task's requesting flag so that only one attempt gets
 * past the guard. It then restores saved state and starts a domain request at index 0, or posts
 * message 102 when the domain list is empty.
 */
package app.network.tnc;

import util.NetworkUtil;
import util.TncLog;

/**
 * Probe runnable.
 */
public final class ProbeRunnable implements Runnable {

    public final ProbeTask task;

    public ProbeRunnable(ProbeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        handleRunnable(task);
    }

    private void handleRunnable(ProbeTask probeTask) {
        boolean isConnected = NetworkUtil.isAvailable(probeTask.context);
        if (!isConnected) {
            probeTask.refreshing = false;
            return;
        }
        // The attempt time is stamped before the guard, so it is updated even by a run that is
        // turned away.
        probeTask.lastAttemptTime = System.currentTimeMillis();
        // When another run already holds the flag, this one returns and leaves refreshing and
        // requesting as they are.
        if (!probeTask.requesting.compareAndSet(false, true)) {
            TncLog.log("TNCManager");
            return;
        }
        TncLog.log("TNCManager");

        probeTask.restoreState();
        probeTask.loaded = true;
        if (!isConnected) {
            probeTask.handler.sendEmptyMessage(102);
        } else {
            try {
                if (probeTask.getDomains().length == 0) {
                    probeTask.handler.sendEmptyMessage(102);
                    return;
                }
                probeTask.requestDomain(0);
            } catch (Exception e) {
                // Clears the flags when probing throws, so later runs are not blocked.
                probeTask.refreshing = false;
                probeTask.requesting.set(false);
            }
        }
    }
}
