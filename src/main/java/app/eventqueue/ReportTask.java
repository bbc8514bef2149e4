/*
 * Deferred call to Manager.reportStats: stores the manager, report object and event index when
 * built and passes them unchanged when run.
 */
package app.eventqueue;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import task.BaseTask;

public final class ReportTask extends BaseTask {

    public final Manager manager;
    public final k_2 report;
    public final long eventIndex;

    public ReportTask(Manager manager, k_2 report, long eventIndex) {
        this.manager = manager;
        this.report = report;
        this.eventIndex = eventIndex;
    }

    @Override
    public final void run() {
        manager.reportStats(report, eventIndex);
    }
}
