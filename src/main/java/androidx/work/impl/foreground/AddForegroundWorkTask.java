package androidx.work.impl.foreground;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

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
    // The dispatcher's WorkManagerImpl is the running instance.
    Processor processor = WorkManagerImpl.getInstance().getProcessor();

    WorkSpec workSpec;
    // The processor looks in its foreground and enqueued work under its own lock; only the spec
    // comes back, so the two locks are taken one after the other and never nested.
    workSpec = processor.getRunningWorkSpec(workSpecId);

    // Work that is not found or has no constraints to track is ignored.
    if (workSpec == null || !workSpec.hasConstraints()) {
      return;
    }

    synchronized (dispatcher.mLock) {
      dispatcher.mWorkSpecById.put(WorkSpecKt.generationalId(workSpec), workSpec);
      dispatcher.mTrackedWorkSpecs.add(workSpec);
      // The refresh runs under the same lock, so it sees the spec that was just added.
      dispatcher.mConstraintsTracker.replace(dispatcher.mTrackedWorkSpecs);
    }
  }
}
