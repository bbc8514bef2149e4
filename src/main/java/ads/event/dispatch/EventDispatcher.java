package ads.event.dispatch;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import app.events.Event;
import app.events.EventData;

import eventthread.EventWorker;

import app.eventqueue.FlushTask;
import app.eventqueue.ReportTask;
import outcome.store.Config;
import app.eventqueue.Manager;

import settings.Queue;

import database.Sink;

import app.eventqueue.EventUploader;

import util.logging.CollectionUtils;
import util.logging.LogReporter;

/**
 * Process-wide holder of dispatch state; events and flushes go through its static methods.
 */
public final class EventDispatcher {

  public static EventDispatcher instance;
  public volatile Context appContext;
  public volatile k_2 adSource;
  public volatile Queue queue;
  public volatile EventUploader uploader;
  public volatile boolean enabled;
  public volatile Config config;
  public volatile Queue loadQueue;
  public volatile Queue retryQueue;
  public volatile Queue pendingQueue;
  public static volatile Sink sink;
  public volatile boolean isMultiProcess;

  /**
   * Synchronized so concurrent first calls cannot create two instances.
   */
  public static synchronized EventDispatcher getInstance() {
    if (instance == null) {
      instance = new EventDispatcher();
    }

    return instance;
  }

  /**
   * Stamps the event, may trigger a stats report every 200th dispatch, then hands the event to the
   * manager's worker.
   */
  public static void dispatch(Event event) {
    event.timestamp = System.currentTimeMillis();

    Manager manager = Manager.instance;
    manager.startWorker();
    EventDispatcher eventDispatcher = EventDispatcher.getInstance();

    k_2 adSource = eventDispatcher.adSource;
    EventWorker worker = manager.worker;

    // Without both a worker and an ad source the counting and reporting are skipped, but the
    // event still reaches the worker below if one exists.
    if (worker != null && adSource != null) {
      try {
        if (adSource.e()) {
          boolean sendReport = false;
          long type = 0;

          EventData data = event.eventSource;
          if (data != null) {
            type = event.getType();
          }

          // Type 0 is used when the event carries no data, so only events with data of type 1
          // update Manager.firstTime.
          if (type == 1) {
            Manager.firstTime = System.currentTimeMillis();
          }

          AtomicLong dispatchCount = Manager.stats.dispatchEventCount;
          CollectionUtils.addToCounter(dispatchCount, 1);

          // The stats are reported once the counter reaches 200
          if (dispatchCount.get() == 200) {
            sendReport = true;
          }

          if (sendReport) {
            // On the main thread the report goes to adSource.a(), falling back to adSource.b(); if
            // both are null it is dropped.
            if (Looper.getMainLooper() == Looper.myLooper()) {
              Executor executor = adSource.a();

              if (executor == null) {
                executor = adSource.b();
              }

              if (executor != null) {
                executor.execute(new ReportTask(manager, adSource, type));
              }
            } else {
              // Off the main thread the report runs synchronously on the calling thread.
              LogReporter.reportLog();

              manager.reportStats(adSource, type);
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (worker != null) {
      // An event of priority 4 is dispatched at once.
      boolean immediate = event.priority == 4;

      worker.enqueue(event, immediate);
    }
  }

  /**
   * Counts the flush request, then flushes via an executor from the main thread or directly on
   * other threads.
   */
  public static void flush() {
    Manager manager = Manager.instance;
    manager.startWorker();

    AtomicLong flushCount = Manager.stats.flushCount;
    CollectionUtils.addToCounter(flushCount, 1);

    LogReporter.reportLogBatch();

    EventWorker worker = manager.worker;

    if (Looper.myLooper() == Looper.getMainLooper()) {
      EventDispatcher eventDispatcher = EventDispatcher.getInstance();
      k_2 adSource = eventDispatcher.adSource;
      if (adSource != null) {
        Executor executor = adSource.a();

        if (executor == null) {
          executor = adSource.b();
        }

        if (executor != null) {
          // worker may be null here; the task is queued regardless.
          executor.execute(new FlushTask(worker));
        }
      } else {
        LogReporter.reportLogBatch();
      }
    } else if (worker != null) {
      // Off the main thread a null worker means no flush happens.
      worker.dispatch(2);
    }
  }
}
