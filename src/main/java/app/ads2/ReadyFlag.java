package app.ads2;

/**
 * A boolean that waiting threads can block on until it becomes true.
 */
public final class ReadyFlag {
	public boolean ready;

	public final synchronized void awaitReady(long timeoutMillis) {
		// Returns at once if already ready; otherwise waits up to the timeout, so callers must
		// check ready again.
		if(!this.ready) {
			try {
				this.wait(timeoutMillis);
			} catch (InterruptedException e) {
				// an interrupt ends the wait early and stays set for the caller
				Thread.currentThread().interrupt();
			}
		}
	}

	public final synchronized void setReady(boolean ready) {
		this.ready = ready;
		if(ready) {
			this.notifyAll();
		}

	}
}
