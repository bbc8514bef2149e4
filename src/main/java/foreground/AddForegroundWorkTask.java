package foreground;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import workmodel.MenuProvider;
import workmodel.WorkSpec;

import workrunner.Processor;
import workrunner.WorkerWrapper;

/**
 * Registers the work spec of a running work item with the foreground dispatcher.
 */
public final class AddForegroundWorkTask implements Runnable {
  public final SystemForegroundDispatcher dispatcher;
  public final String workSpecId;

  public AddForegroundWorkTask(
      final SystemForegroundDispatcher dispatcher,
      final String workSpecId) {
    this.dispatcher = dispatcher;
    this.workSpecId = workSpecId;
  }

  @Override
  public void run() {
    Processor processor = dispatcher.mWorkManagerImpl.processor;
    String workSpecId = this.workSpecId;

    WorkSpec workSpec;
    // Enqueued work is checked before foreground work, under the processor's lock.
    synchronized (processor.lock) {
      WorkerWrapper wrapper = (WorkerWrapper) processor.enqueued.get(workSpecId);
      if (wrapper == null) {
        wrapper = (WorkerWrapper) processor.foreground.get(workSpecId);
      }
      // Only the spec leaves this block, so the two locks are taken one after the other and never
      // nested.
      workSpec = wrapper != null ? wrapper.workSpec : null;
    }

    // Work that is not found or does not need the foreground is ignored.
    if (workSpec == null || !workSpec.shouldRunInForeground()) {
      return;
    }

    synchronized (dispatcher.mLock) {
      dispatcher.mWorkSpecById.put(MenuProvider.getId(workSpec), workSpec);
      dispatcher.mTrackedWorkSpecs.add(workSpec);
      // The refresh runs under the same lock, so it sees the spec that was just added.
      dispatcher.mConstraintsTracker.updateNotifications(dispatcher.mTrackedWorkSpecs);
    }
  }
}
