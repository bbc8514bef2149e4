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
  public volatile EventUploader stats;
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
   * Stamps the event, may trigger a cache clean every 200th dispatch, then hands the event to the
   * manager's listener.
   */
  public static void dispatch(Event _event) {
    _event.timestamp = System.currentTimeMillis();

    Manager instance = Manager.instance;
    instance.startWorker();
    EventDispatcher eventDispatcher = EventDispatcher.getInstance();

    k_2 adSource = eventDispatcher.adSource;
    EventWorker appContext = instance.worker;

    // Without both a listener and an ad source the counting and cleaning are skipped, but the
    // event still reaches the listener below if one exists.
    if (appContext != null && adSource != null) {
      try {
        if (adSource.e()) {
          boolean cleanCache = false;
          long _type = 0;

          EventData data = _event.eventSource;
          if (data != null) {
            _type = _event.getType();
          }

          // Type 0 is used when the event carries no data, so only events with data of type 1
          // update Manager.firstTime.
          if (_type == 1) {
            Manager.firstTime = System.currentTimeMillis();
          }

          AtomicLong stats = Manager.stats.dispatchEventCount;
          CollectionUtils.addToCounter(stats, 1);

          // The cache is cleaned once the counter reaches 200
          if (stats.get() == 200) {
            cleanCache = true;
          }

          if (cleanCache) {
            // On the main thread the clean goes to adSource.a(), falling back to adSource.b(); if
            // both are null it is dropped.
            if (Looper.getMainLooper() == Looper.myLooper()) {
              Executor executor = adSource.a();

              if (executor == null) {
                executor = adSource.b();
              }

              if (executor != null) {
                executor.execute(new ReportTask(instance, adSource, _type));
              }
            } else {
              // Off the main thread the clean runs synchronously on the calling thread.
              LogReporter.reportLog();

              instance.reportStats(adSource, _type);
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (appContext != null) {
      // Priority 4 is passed to the listener as the debug flag.
      boolean debugMode = _event.priority == 4;

      appContext.enqueue(_event, debugMode);
    }
  }

  /**
   * Counts the flush request, then flushes via an executor from the main thread or directly on
   * other threads.
   */
  public static void flush() {
    Manager instance = Manager.instance;
    instance.startWorker();

    AtomicLong stats = Manager.stats.flushCount;
    CollectionUtils.addToCounter(stats, 1);

    LogReporter.reportLogBatch();

    EventWorker appContext = instance.worker;

    if (Looper.myLooper() == Looper.getMainLooper()) {
      EventDispatcher eventDispatcher = EventDispatcher.getInstance();
      k_2 adSource = eventDispatcher.adSource;
      if (adSource != null) {
        Executor executor = adSource.a();

        if (executor == null) {
          executor = adSource.b();
        }

        if (executor != null) {
          // appContext may be null here; the task is queued regardless.
          executor.execute(new FlushTask(appContext));
        }
      } else {
        LogReporter.reportLogBatch();
      }
    } else if (appContext != null) {
      // Off the main thread a null listener means no flush happens.
      appContext.dispatch(2);
    }
  }
}
