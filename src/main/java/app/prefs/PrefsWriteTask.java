/*
 * Runs one queued preference write: it writes the request while holding the store's writeLock,
 * then lowers the store's pending-write count under its main lock.
 */
package app.prefs;

public final class PrefsWriteTask implements Runnable {
	public final PropertyFile store;
	public final PropertyFile.WriteRequest request;
	public final boolean commit;

	public PrefsWriteTask(PropertyFile store, PropertyFile.WriteRequest request, boolean commit) {
		this.store = store;
		this.request = request;
		this.commit = commit;
	}

	@Override
	public final void run() {
		synchronized (store.writeLock) {
			PropertyFile.performWrite(store, request, commit);
		}
		synchronized (store.lock) {
			store.pendingWrites--;
		}
	}
}
