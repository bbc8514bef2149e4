/*
 * Holds the payload priority queue that each EventWorker is created with, plus the process-wide
 * EventCounters that track saving, sending, requests and deletes. startWorker creates and starts a
 * worker over this queue when none is alive and DispatchUtils does not report idle. stopWorker
 * clears pending handler messages, stops the worker and drops the reference, so the next
 * startWorker builds a fresh one. reportStats snapshots the counters into a JSON object, enqueues
 * the resulting report on the current worker, then zeroes the counters so the next report covers
 * only new activity. Both worker methods lock the Manager; the counter reset locks stats.
 */
package app.eventqueue;

import android.os.Handler;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import java.util.Comparator;
import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import counters.EventCounters;
import ads.event.dispatch.DispatchUtils;
import ads.event.dispatch.EventDispatcher;
import eventthread.EventWorker;
import util.logging.LogReporter;
import payload.Payload;

public final class Manager {

    /**
     * Process-wide instance; reportStats reads the queue size from it rather than from this.
     */
    public static final Manager instance = new Manager();
    /**
     * Shared by every Manager, incremented elsewhere and zeroed by reportStats after each report.
     */
    public static final EventCounters stats = new EventCounters();
    /**
     * Handed to every EventWorker that startWorker creates, so payloads queued before a restart
     * are still there for the new worker.
     */
    public final PriorityBlockingQueue<Payload> queue;
    /**
     * Methods copy this into a local before use because stopWorker can set it to null from another
     * thread.
     */
    public volatile EventWorker worker;
    /**
     * When set, stopWorker clears all of its pending callbacks and messages before stopping the
     * worker.
     */
    public volatile Handler handler;
    public volatile boolean enabled = false;
    public volatile boolean paused = false;
    private static final AtomicLong releaseTm = new AtomicLong(0L);
    private static final AtomicLong releaseSuccessTm = new AtomicLong(0L);
    /**
     * Fixed when the class loads and reported as app_start_time.
     */
    public static final long startTime = System.currentTimeMillis();
    public static long firstTime = 0L;

    /**
     * Builds the queue with an initial capacity of 8; a negative comparator result means earlier
     * removal, so lower priority values and earlier timestamps leave the queue first.
     */
    public Manager() {
        // Orders by priority, then by the primary key, then by the secondary key
        Comparator<Payload> cmp = new Comparator<Payload>() {
            @Override
            public int compare(Payload a, Payload b) {
                // A null payload sorts before any non-null one, and two nulls compare equal.
                if (a == null) {
                    return b != null ? -1 : 0;
                }
                if (b == null) {
                    return 1;
                }
                int aPriority = a.getPriority();
                int bPriority = b.getPriority();
                if (aPriority != bPriority) {
                    // A lower priority value always sorts first, whatever the keys are.
                    return aPriority - bPriority;
                }
                // A payload with no event source keeps both keys at 0, which the checks below
                // treat as having no order.
                long aTimestamp = 0;
                long aSentTime = 0;
                if (a.getEventSource() != null) {
                    aTimestamp = a.getEventSource().getTimestamp();
                    aSentTime = a.getEventSource().getSentTime();
                }
                long bTimestamp = 0;
                long bSentTime = 0;
                if (b.getEventSource() != null) {
                    bTimestamp = b.getEventSource().getTimestamp();
                    bSentTime = b.getEventSource().getSentTime();
                }
                // An unset timestamp, or timestamps more than Integer.MAX_VALUE apart, make the
                // payloads compare equal; the range check also keeps the int cast below from
                // wrapping. Example: timestamps 1000 and 1500 give -500, so a comes first;
                // timestamps 0 and 1500 give 0.
                if (aTimestamp == 0 || bTimestamp == 0 || Math.abs(aTimestamp - bTimestamp) > Integer.MAX_VALUE) {
                    return 0;
                }
                if (aTimestamp != bTimestamp) {
                    return (int) (aTimestamp - bTimestamp);
                }
                // Equal timestamps fall back to sent time, again with 0 meaning unknown. Example:
                // sent times 20 and 5 give 15, so b comes first.
                return (aSentTime == 0 || bSentTime == 0) ? 0 : (int) (aSentTime - bSentTime);
            }
        };
        queue = new PriorityBlockingQueue<>(8, cmp);
    }

    /**
     * Does nothing unless both report and a worker are present, and in that case the counters keep
     * accumulating. eventIndex is written unchanged under sdk_event_index.
     */
    public final void reportStats(k_2 report, long eventIndex) {
        final EventWorker worker = this.worker;
        if (report != null && worker != null) {
            JSONObject json = new JSONObject();
            try {
                long saveSuccessCount = stats.saveSuccessCount.get();
                // Each average divides a summed cost by its count, using 1 when the count is 0:
                // cost 300 with 0 saves gives 300.0, and with 3 saves gives 100.0.
                json.put("create_save_cost_ts_avg", stats.createSaveCostTs.get() * 1.0F / (saveSuccessCount == 0L ? 1L : saveSuccessCount));
                json.put("save_success_count", saveSuccessCount);
                long willSendCount = stats.willSendCount.get();
                json.put("save_upload_cost_ts_avg", stats.saveUploadCostTs.get() * 1.0F / (willSendCount == 0L ? 1L : willSendCount));
                json.put("will_send_count", willSendCount);
                json.put("sdk_event_index", eventIndex);
                json.put("sdk_send_success_count", stats.sdkSendSuccessCount.get());
                json.put("all_delete_count", stats.allDeleteCount.get());
                json.put("success_delete_count", stats.successDeleteCount.get());
                json.put("invalid_delete_count", stats.invalidDeleteCount.get());
                json.put("will_save_count", stats.willSaveCount.get());
                json.put("did_send_count", stats.didSendCount.get());
                json.put("send_success_valid_count", stats.sendSuccessValidCount.get());
                long sendFailCount = stats.sendFailCount.get();
                json.put("send_success_invalid_count", stats.sendSuccessInvalidCount.get());
                json.put("send_fail_count", sendFailCount);
                json.put("before_save_count", stats.beforeSaveCount.get());
                json.put("block_out_times", stats.blockOutTimes.get());
                json.put("tm_count", stats.tmCount.get());
                json.put("success_tm", stats.successTm.get());
                json.put("queue_timeout_tm", stats.queueTimeoutTm.get());
                json.put("after_upload_tm", stats.afterUploadTm.get());
                json.put("net_retry_tm", stats.netRetryTm.get());
                json.put("init_tm", stats.initTm.get());
                json.put("quit_tm", stats.quitTm.get());
                // Each count is read once and reused for both its average and its own key, so the
                // two agree within one report.
                long requestSuccessCount = stats.requestSuccessCount.get();
                long requestFailCount = stats.requestFailCount.get();
                json.put("success_request_cost_ts_avg", stats.successRequestCostTs.get() * 1.0F / (requestSuccessCount == 0L ? 1L : requestSuccessCount));
                json.put("fail_request_cost_ts_avg", stats.failRequestCostTs.get() * 1.0F / (requestFailCount == 0L ? 1L : requestFailCount));
                json.put("request_count", stats.requestCount.get());
                json.put("request_success_count", requestSuccessCount);
                json.put("request_fail_count", requestFailCount);
                // Taken from the dispatcher singleton, not from the counters.
                json.put("is_multi_process", EventDispatcher.getInstance().isMultiProcess);
                json.put("stop_counts", stats.stopCounts.get());
                json.put("check_return", stats.checkReturn.get());
                json.put("check_result", stats.checkResult.get());
                json.put("dispatch_event_count", stats.dispatchEventCount.get());
                json.put("time_out_count", stats.timeOutCount.get());
                json.put("server_net_error", stats.serverNetError.get());
                json.put("message_count", stats.messageCount.get());
                json.put("after_count", stats.afterCount.get());
                json.put("queue_size", instance.queue.size());
                json.put("after_init_count", stats.afterInitCount.get());
                json.put("dispatch_init_count", stats.dispatchInitCount.get());
                json.put("notify_init_count", stats.notifyInitCount.get());
                json.put("run_false_count", stats.runFalseCount.get());
                json.put("all_after_count", stats.allAfterCount.get());
                json.put("app_start_time", startTime);
                json.put("app_first_time", firstTime);
                json.put("enter_count", stats.enterCount.get());
                // is_debug is written whenever the dispatcher has an adapter; the per-category
                // memory, database and count fields are added only when l() returns true.
                k_2 adapter = EventDispatcher.getInstance().adSource;
                if (adapter != null) {
                    json.put("is_debug", adapter.c());
                    adapter.h();
                    if (adapter.l()) {
                        json.put("memory_available_count", stats.memoryAvailableCount.get());
                        json.put("db_available_count", stats.dbAvailableCount.get());
                        json.put("high_times", stats.highTimes.get());
                        json.put("adevent_times", stats.adeventTimes.get());
                        json.put("stats_times", stats.statsTimes.get());
                        json.put("batch_times", stats.batchTimes.get());
                        json.put("high_counts", stats.highCounts.get());
                        json.put("adevent_counts", stats.adeventCounts.get());
                        json.put("stats_counts", stats.statsCounts.get());
                        json.put("batch_counts", stats.batchCounts.get());
                        json.put("high_m_counts", stats.highMCounts.get());
                        json.put("adevent_m_counts", stats.adeventMCounts.get());
                        json.put("stats_m_counts", stats.statsMCounts.get());
                        json.put("batch_m_counts", stats.batchMCounts.get());
                        json.put("high_db_avi", stats.highDbAvi.get());
                        json.put("adevent_db_avi", stats.adeventDbAvi.get());
                        json.put("stats_db_avi", stats.statsDbAvi.get());
                        json.put("batch_db_avi", stats.batchDbAvi.get());
                    }
                }
            } catch (Exception e) {
                // Filling stops at the first failing put, but whatever was added so far is still
                // enqueued below.
                e.printStackTrace();
            }
            // The value returned by report.a(json) is enqueued on the worker copied above, with
            // true as the second argument.
            worker.enqueue(report.a(json), true);
            // Reset the counters once reported; the SDK send success count is kept
            synchronized (stats) {
                // Runs after the enqueue, so the next report counts only events recorded from here
                // on.
                stats.saveUploadCostTs.set(0);
                stats.requestSuccessCount.set(0);
                stats.requestFailCount.set(0);
                stats.requestCount.set(0);
                stats.failRequestCostTs.set(0);
                stats.successRequestCostTs.set(0);
                stats.sendSuccessInvalidCount.set(0);
                stats.sendSuccessValidCount.set(0);
                stats.invalidDeleteCount.set(0);
                stats.createSaveCostTs.set(0);
                stats.allDeleteCount.set(0);
                stats.willSaveCount.set(0);
                stats.successDeleteCount.set(0);
                stats.didSendCount.set(0);
                stats.willSendCount.set(0);
                stats.saveSuccessCount.set(0);
                stats.sendFailCount.set(0);
                stats.beforeSaveCount.set(0);
                stats.blockOutTimes.set(0);
                stats.tmCount.set(0);
                stats.successTm.set(0);
                stats.queueTimeoutTm.set(0);
                stats.afterUploadTm.set(0);
                stats.netRetryTm.set(0);
                stats.initTm.set(0);
                stats.quitTm.set(0);
                stats.memoryAvailableCount.set(0);
                stats.dbAvailableCount.set(0);
                stats.highTimes.set(0);
                stats.adeventTimes.set(0);
                stats.statsTimes.set(0);
                stats.batchTimes.set(0);
                stats.highCounts.set(0);
                stats.adeventCounts.set(0);
                stats.statsCounts.set(0);
                stats.batchCounts.set(0);
                stats.stopCounts.set(0);
                stats.highMCounts.set(0);
                stats.adeventMCounts.set(0);
                stats.statsMCounts.set(0);
                stats.batchMCounts.set(0);
                stats.highDbAvi.set(0);
                stats.adeventDbAvi.set(0);
                stats.statsDbAvi.set(0);
                stats.batchDbAvi.set(0);
                stats.checkResult.set(0);
                stats.checkReturn.set(0);
                stats.timeOutCount.set(0);
                stats.serverNetError.set(0);
                stats.dispatchEventCount.set(0);
                stats.messageCount.set(0);
                stats.afterCount.set(0);
                stats.afterInitCount.set(0);
                stats.notifyInitCount.set(0);
                stats.dispatchInitCount.set(0);
                stats.runFalseCount.set(0);
                stats.allAfterCount.set(0);
                stats.enterCount.set(0);
            }
        }
    }

    /**
     * Does nothing if there is no worker or its thread has already ended; the field is then left
     * as it is.
     */
    public synchronized void stopWorker() {
        final EventWorker worker = this.worker;
        if (worker != null && worker.isAlive()) {
            if (handler != null) {
                // Passing null removes every pending callback and message on this handler, so
                // nothing already posted to it runs after the stop.
                handler.removeCallbacksAndMessages(null);
            }
            // The worker's running flag is cleared before quitSafely, and the field is nulled
            // last, so a later startWorker finds no worker and creates a new one.
            worker.running = false;
            worker.quitSafely();
            this.worker = null;
        }
    }

    /**
     * Shares the Manager lock with stopWorker, so a start and a stop never overlap. A worker that
     * is still alive is left running and only logged.
     */
    public synchronized void startWorker() {
        try {
            final EventWorker worker = this.worker;
            if (worker != null && worker.isAlive()) {
                Objects.toString(worker.getState());
                LogReporter.reportLog();
            } else if (!DispatchUtils.isIdle()) {
                LogReporter.reportLog();
                // The new worker gets this.queue, so payloads already queued are kept.
                this.worker = new EventWorker(this.queue);
                this.worker.start();
            }
        } catch (Throwable e) {
            // Any Throwable from the idle check or the thread start is logged and swallowed, so
            // callers never see it.
            e.getMessage();
            LogReporter.reportLog();
        }
    }
}
