/*
 * Keeps a string key-value store for one file in the app's files directory, loaded once in the
 * background and shared per file through getInstance. Edits gather in PendingEdits; snapshot waits
 * for the load, applies them to the in-memory Properties, bumps version only on a real change and
 * wraps the result in a WriteRequest. apply queues it on QueuedWork with a short delay; commit
 * runs it inline when no other write is pending, else queues it at once, and waits on its latch.
 * performWrite keeps a .bak copy during the write, which loadFromDisk restores if a write did not
 * finish.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class PropertyFile {
	/**
	 * File per name, filled on first request and guarded by the class monitor, like instances.
	 */
	public static ArrayMap<String, File> fileNames;
	/**
	 * One store per File, so repeated getInstance calls for a name share its Properties, locks and
	 * counters.
	 */
	public static ArrayMap<File, PropertyFile> instances;
	/**
	 * If null when a store is built, a dedicated thread does the load instead.
	 */
	public static ExecutorService executor;
	/**
	 * Guards properties, version, loaded and pendingWrites; awaitLoaded waits on it.
	 */
	public final Object lock = new Object();
	/**
	 * Held by PrefsWriteTask around each write, so queued and inline writes to one file run one at
	 * a time.
	 */
	public final Object writeLock = new Object();
	public final File file;
	public final File backupFile;
	/**
	 * Swapped for a copy by snapshot while writes are pending, so a request's Properties is not
	 * changed after it is handed off.
	 */
	public Properties properties = new Properties();
	public volatile boolean loaded = false;
	/**
	 * In-memory revision; snapshot raises it only when an edit changed a value.
	 */
	public long version;
	/**
	 * Version of the last successful write; requests at or below it are skipped when the file
	 * exists.
	 */
	public long diskVersion;
	/**
	 * Requests snapshotted but not yet finished; snapshot adds one, PrefsWriteTask.run removes
	 * one.
	 */
	public int pendingWrites = 0;

	/**
	 * The load starts asynchronously, so the instance is returned before its data is ready;
	 * snapshot waits through awaitLoaded.
	 */
	public PropertyFile(File file) {
		this.file = file;
		this.backupFile = new File(file.getPath() + ".bak");
		synchronized (lock) {
			loaded = false;
		}
		if (executor == null) {
			Thread bgThread = new Thread("TTPropHelper") {
				@Override
				public final void run() {
					PropertyFile.this.loadFromDisk();
				}
			};
			bgThread.start();
		} else {
			executor.execute(new Runnable() {
				@Override
				public final void run() {
					PropertyFile.this.loadFromDisk();
				}
			});
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public static PropertyFile getInstance(Context context, String fileName) {
		// A null or empty name falls back to a fixed default name.
		if (TextUtils.isEmpty(fileName)) {
			fileName = "tt_prop";
		}
		File targetFile;
		synchronized (PropertyFile.class) {
			if (fileNames == null) {
				fileNames = new ArrayMap<>();
			}
			targetFile = fileNames.get(fileName);
			if (targetFile == null) {
				targetFile = new File(context.getFilesDir(), fileName);
				fileNames.put(fileName, targetFile);
			}
		}
		synchronized (PropertyFile.class) {
			if (instances == null) {
				instances = new ArrayMap<>();
			}
			// Creating and registering under the class monitor means concurrent callers get the
			// same instance and only one load starts per file.
			PropertyFile instance = instances.get(targetFile);
			if (instance == null) {
				instance = new PropertyFile(targetFile);
				instances.put(targetFile, instance);
			}
			return instance;
		}
	}

	/**
	 * Caller must hold lock, or wait throws IllegalMonitorStateException; the loop rechecks loaded
	 * after each wake-up and ignores interrupts, so it returns only once loading has finished.
	 */
	public final void awaitLoaded() {
		while (!loaded) {
			try {
				lock.wait();
			} catch (InterruptedException ignored) {}
		}
	}

	public final void loadFromDisk() {
		synchronized (lock) {
			// A second call does nothing once the data is in memory.
			if (loaded) {
				return;
			}
			// A leftover backup means the last write did not finish, so the half-written file is
			// dropped and the backup becomes the file.
			if (backupFile.exists()) {
				//noinspection ResultOfMethodCallIgnored
				file.delete();
				//noinspection ResultOfMethodCallIgnored
				backupFile.renameTo(file);
			}
			if (file.exists()) {
				InputStream stream = null;
				try {
					Properties loaded = new Properties();
					stream = new FileInputStream(file);
					loaded.load(stream);
					// An empty file, or a read error, leaves the current properties as they were.
					if (!loaded.isEmpty()) {
						properties = loaded;
					}
				} catch (Exception ignore) {
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (Throwable ignore) {
						}
					}
				}
			}
			// Set even after a failed read so waiters in awaitLoaded are released.
			loaded = true;
			lock.notifyAll();
		}
	}

	/**
	 * Skips the write when the disk already holds this version or later; an apply request is also
	 * skipped when a newer snapshot exists, since that one will write. For example, with version
	 * 5, an apply request of version 4 is skipped and reported as succeeded. With no file yet, it
	 * always writes.
	 */
	public static void performWrite(PropertyFile store,
	                                WriteRequest request,
	                                boolean commitToDisk) {
		boolean needWrite = false;
		if (store.file.exists()) {
			if (store.diskVersion < request.version) {
				if (commitToDisk) {
					needWrite = true;
				} else {
					synchronized (store.lock) {
						needWrite = (store.version == request.version);
					}
				}
			}
			if (!needWrite) {
				request.succeeded = true;
				request.latch.countDown();
				return;
			}
			// An existing backup is the older good copy, so it is kept and the main file deleted;
			// otherwise the main file is moved into the backup, and failure to move ends the write
			// as failed.
			if (!store.backupFile.exists()) {
				if (!store.file.renameTo(store.backupFile)) {
					Objects.toString(store.file);
					Objects.toString(store.backupFile);
					request.succeeded = false;
					request.latch.countDown();
					return;
				}
			} else {
				//noinspection ResultOfMethodCallIgnored
				store.file.delete();
			}
		}
		try {
			// 将修改后的properties写入到file
			synchronized (store.writeLock) {
				FileOutputStream stream = null;
				try {
					stream = new FileOutputStream(store.file);
					request.properties.store(stream, null);
				} catch (Exception e) {
					// The backup stays, so the next load falls back to it.
					request.succeeded = false;
					request.latch.countDown();
					return;
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (Throwable e) {
							e.getMessage();
						}
					}
				}
			}
			// Writing was successful, delete the backup file if there is one.
			store.backupFile.delete();
			// Recorded only after a complete write, so later requests of this version are skipped.
			store.diskVersion = request.version;
			request.succeeded = true;
			request.latch.countDown();
		} catch (Throwable th) {
			// Writing was not successful, delete the partially written file.
			if (store.file.exists()) {
				if (!store.file.delete()) {
					Objects.toString(store.file);
				}
			}
			request.succeeded = false;
			request.latch.countDown();
		}
	}

	/**
	 * A commit runs on the caller's thread when its request is the only one pending; otherwise it
	 * goes behind earlier queued writes so they finish in order. apply waits 100 ms before the
	 * batch runs: two applies within that time share one batch, and the first is then skipped in
	 * performWrite because version has moved past it.
	 */
	public static void scheduleWrite(PropertyFile store, WriteRequest request, boolean writeSync) {
		boolean onlyPendingWrite;
		PrefsWriteTask task = new PrefsWriteTask(store, request, writeSync);
		if (writeSync) {
			synchronized (store.lock) {
				onlyPendingWrite = (store.pendingWrites == 1);
			}
			if (onlyPendingWrite) {
				task.run();
				return;
			}
		}
		final Handler handler = QueuedWork.getHandler();
		synchronized (QueuedWork.handlerLock) {
			QueuedWork.pendingTasks.add(task);
			if (!writeSync) {
				handler.sendEmptyMessageDelayed(1, 100);
			} else {
				handler.sendEmptyMessage(1);
			}
		}
	}

	/**
	 * performWrite sets succeeded and counts the latch down when it finishes or gives up, which
	 * releases a waiting commit.
	 */
	public static final class WriteRequest {
		public final CountDownLatch latch = new CountDownLatch(1);
		public final long version;
		public final Properties properties;
		public volatile boolean succeeded = false;

		public WriteRequest(long version, Properties properties) {
			this.version = version;
			this.properties = properties;
		}
	}

	/**
	 * Buffers edits with no effect on the store until apply or commit calls snapshot; lock order
	 * is the store's lock, then this one.
	 */
	public final class PendingEdits implements SharedPreferences.Editor {
		public final Object lock = new Object();
		public final HashMap<String, Object> pending = new HashMap<>();
		/**
		 * Handled before pending puts, so clear then put keeps the put whatever order they were
		 * called in.
		 */
		public boolean cleared = false;

		@Override
		public final void apply() {
			WriteRequest request = snapshot();
			scheduleWrite(PropertyFile.this, request, false);
		}

		@Override
		public final boolean commit() {
			WriteRequest request = snapshot();
			scheduleWrite(PropertyFile.this, request, true);
			try {
				request.latch.await();
				return request.succeeded;
			} catch (InterruptedException e) {
				return false;
			}
		}

		@Override
		public final SharedPreferences.Editor clear() {
			synchronized (this.lock) {
				this.cleared = true;
				return this;
			}
		}

		@Override
		public final SharedPreferences.Editor putBoolean(String key, boolean value) {
			synchronized (this.lock) {
				this.pending.put(key, value);
				return this;
			}
		}

		@Override
		public final SharedPreferences.Editor putFloat(String key, float value) {
			synchronized (this.lock) {
				this.pending.put(key, value);
				return this;
			}
		}

		@Override
		public final SharedPreferences.Editor putInt(String key, int value) {
			synchronized (this.lock) {
				this.pending.put(key, value);
				return this;
			}
		}

		@Override
		public final SharedPreferences.Editor putLong(String key, long value) {
			synchronized (this.lock) {
				this.pending.put(key, value);
				return this;
			}
		}

		@Override
		public final SharedPreferences.Editor putString(String key, @Nullable String value) {
			synchronized (this.lock) {
				this.pending.put(key, value);
				return this;
			}
		}

		@Override
		public final SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
			synchronized (this.lock) {
				// Copies the set, so later changes by the caller do not reach the edit; it is
				// stored in its String.valueOf form.
				this.pending.put(key, (values == null) ? null : new HashSet<>(values));
				return this;
			}
		}

		@Override
		public final SharedPreferences.Editor remove(String key) {
			synchronized (this.lock) {
				// the editor itself marks a removed key
				this.pending.put(key, this);
				return this;
			}
		}

		public final WriteRequest snapshot() {
			Properties storedProperties;
			WriteRequest request;
			synchronized (PropertyFile.this.lock) {
				// edits wait for the file's load, so loading cannot overwrite them
				awaitLoaded();
				// An earlier request may still be writing the current object, so edits go to a
				// fresh copy.
				if (PropertyFile.this.pendingWrites > 0) {
					Properties properties = new Properties();
					properties.putAll(PropertyFile.this.properties);
					PropertyFile.this.properties = properties;
				}
				// Counted before the lock is released, so scheduleWrite sees this request among
				// the pending ones.
				PropertyFile.this.pendingWrites += 1;
				storedProperties = PropertyFile.this.properties;
				boolean modified = false;
				synchronized (this.lock) {
					if (this.cleared) {
						if (!storedProperties.isEmpty()) {
							storedProperties.clear();
							modified = true;
						}
						this.cleared = false;
					}
					for (Map.Entry<String, Object> entry : this.pending.entrySet()) {
						final String key = entry.getKey();
						final Object value = entry.getValue();
						// A null value removes the key as remove() does.
						if (value == this || value == null) {
							if (!storedProperties.containsKey(key)) {
								continue;
							}
							storedProperties.remove(key);
						} else {
							if (storedProperties.containsKey(key)) {
								final Object oldValue = storedProperties.get(key);
								// Values compare as strings: putInt("n", 5) over a stored "5"
								// changes nothing and does not bump version.
								if (oldValue != null && oldValue.equals(String.valueOf(value))) {
									continue;
								}
							}
							storedProperties.put(key, String.valueOf(value));
						}
						modified = true;
					}
					this.pending.clear();
					// With no change the request reuses the current version, so performWrite skips
					// it if the disk already has that version.
					if (modified) {
						PropertyFile.this.version += 1;
					}
					request = new WriteRequest(PropertyFile.this.version, storedProperties);
					return request;
				}
			}
		}
	}
}
