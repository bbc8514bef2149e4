/*
 * Holds one shared set of ad-event counters. Each counter is an AtomicLong starting at zero, so
 * the dispatcher, the event stores and the stats reporter can add to and read them from different
 * threads without a lock. Every field is final, so a reset must zero the same AtomicLong objects
 * rather than replace them. Any code holding a reference to a counter therefore keeps seeing its
 * live count. The class has no methods; callers read and update the fields directly.
 */
package counters;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The ad-event pipeline's counters: Manager.reportStats reports them as JSON and zeroes them;
 * the dispatcher and the event stores add to them.
 */
public final class EventCounters {
    /**
     * The adevent, batch, high and stats groups each carry the same four suffixes: Counts, DbAvi,
     * MCounts and Times. This lets the four groups be read side by side.
     */
    public final AtomicLong adeventCounts = new AtomicLong(0);
    public final AtomicLong adeventDbAvi = new AtomicLong(0);
    public final AtomicLong adeventMCounts = new AtomicLong(0);
    public final AtomicLong adeventTimes = new AtomicLong(0);
    public final AtomicLong afterCount = new AtomicLong(0);
    public final AtomicLong afterInitCount = new AtomicLong(0);
    /**
     * Fields ending in Tm or CostTs have the same AtomicLong type as the plain counts, so they are
     * added to, read and zeroed through the same atomic calls.
     */
    public final AtomicLong afterUploadTm = new AtomicLong(0);
    public final AtomicLong allAfterCount = new AtomicLong(0);
    public final AtomicLong allDeleteCount = new AtomicLong(0);
    public final AtomicLong batchCounts = new AtomicLong(0);
    public final AtomicLong batchDbAvi = new AtomicLong(0);
    public final AtomicLong batchMCounts = new AtomicLong(0);
    public final AtomicLong batchTimes = new AtomicLong(0);
    public final AtomicLong beforeSaveCount = new AtomicLong(0);
    public final AtomicLong blockOutTimes = new AtomicLong(0);
    public final AtomicLong checkResult = new AtomicLong(0);
    public final AtomicLong checkReturn = new AtomicLong(0);
    public final AtomicLong createSaveCostTs = new AtomicLong(0);
    /**
     * Reading with getAndSet(0) returns a count and zeroes it in one step, so an increment cannot
     * fall between the read and the reset.
     */
    public final AtomicLong dataCounter = new AtomicLong(0);
    public final AtomicLong dbAvailableCount = new AtomicLong(0);
    public final AtomicLong deletedEvents = new AtomicLong(0);
    public final AtomicLong didSendCount = new AtomicLong(0);
    public final AtomicLong dispatchEventCount = new AtomicLong(0);
    public final AtomicLong dispatchInitCount = new AtomicLong(0);
    public final AtomicLong enterCount = new AtomicLong(0);
    public final AtomicLong failRequestCostTs = new AtomicLong(0);
    public final AtomicLong flushCount = new AtomicLong(0);
    public final AtomicLong highCounts = new AtomicLong(0);
    public final AtomicLong highDbAvi = new AtomicLong(0);
    public final AtomicLong highMCounts = new AtomicLong(0);
    public final AtomicLong highTimes = new AtomicLong(0);
    public final AtomicLong influenceCounter = new AtomicLong(0);
    public final AtomicLong initTm = new AtomicLong(0);
    public final AtomicLong invalidDeleteCount = new AtomicLong(0);
    public final AtomicLong memoryAvailableCount = new AtomicLong(0);
    public final AtomicLong messageCount = new AtomicLong(0);
    public final AtomicLong netRetryTm = new AtomicLong(0);
    public final AtomicLong notifyInitCount = new AtomicLong(0);
    public final AtomicLong outcomeCounter = new AtomicLong(0);
    public final AtomicLong queueTimeoutTm = new AtomicLong(0);
    public final AtomicLong quitTm = new AtomicLong(0);
    public final AtomicLong requestCount = new AtomicLong(0);
    public final AtomicLong requestFailCount = new AtomicLong(0);
    public final AtomicLong requestSuccessCount = new AtomicLong(0);
    public final AtomicLong runFalseCount = new AtomicLong(0);
    public final AtomicLong saveSuccessCount = new AtomicLong(0);
    public final AtomicLong saveUploadCostTs = new AtomicLong(0);
    public final AtomicLong sdkSendSuccessCount = new AtomicLong(0);
    public final AtomicLong sendFailCount = new AtomicLong(0);
    public final AtomicLong sendSuccessInvalidCount = new AtomicLong(0);
    public final AtomicLong sendSuccessValidCount = new AtomicLong(0);
    public final AtomicLong serverNetError = new AtomicLong(0);
    public final AtomicLong statsCounts = new AtomicLong(0);
    public final AtomicLong statsDbAvi = new AtomicLong(0);
    public final AtomicLong statsMCounts = new AtomicLong(0);
    public final AtomicLong statsTimes = new AtomicLong(0);
    public final AtomicLong stopCounts = new AtomicLong(0);
    public final AtomicLong successDeleteCount = new AtomicLong(0);
    public final AtomicLong successRequestCostTs = new AtomicLong(0);
    public final AtomicLong successTm = new AtomicLong(0);
    public final AtomicLong timeOutCount = new AtomicLong(0);
    public final AtomicLong tmCount = new AtomicLong(0);
    public final AtomicLong trackerCounter = new AtomicLong(0);
    public final AtomicLong willSaveCount = new AtomicLong(0);
    /**
     * The fields are in alphabetical order of name; the order has no effect on how any of them is
     * updated.
     */
    public final AtomicLong willSendCount = new AtomicLong(0);
}
