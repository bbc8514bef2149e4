/*
 * Reads go through openStream, which refreshes the file's modified time, so trim's oldest-first
 * order amounts to least recently used. Writes go to a sibling .tmp file that is then renamed onto
 * the key's file. Only a successful rename leads to a trim. Trim runs on the executor when one is
 * given, otherwise on the caller's thread. It is synchronized, so two trims never interleave.
 */
package app.disk;

import com.google.common.io.ByteStreams;

import imagecache.StreamCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

/**
 * Disk cache of image bytes: one file per key in the directory. After each put, the oldest files
 * are deleted on the executor until the directory holds at most maxSize bytes.
 */
public final class DiskStreamCache implements StreamCache {
    public final File directory;
    public final long maxSize;
    public final ExecutorService executor;

    public DiskStreamCache(File directory, long maxSize, ExecutorService executor) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.executor = executor;
        directory.mkdirs();
    }

    /**
     * The key is used as the file name as it stands, with no encoding.
     */
    public File fileFor(String key) {
        return new File(directory, key);
    }

    @Override
    public Object get(String key) {
        InputStream in = openStream(key);
        if (in == null) {
            return null;
        }
        try {
            // The whole file is read into memory. A read error returns null, and the finally block
            // still closes the stream.
            return ByteStreams.toByteArray(in);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public boolean contains(String key) {
        return key != null && fileFor(key).isFile();
    }

    @Override
    public InputStream openStream(String key) {
        if (!contains(key)) {
            return null;
        }
        File file = fileFor(key);
        try {
            // Reading counts as use, so the least recently used files are trimmed first.
            file.setLastModified(System.currentTimeMillis());
            return new FileInputStream(file);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean put(String key, Object value) {
        // A null key, or any value other than a byte array, is refused with false and nothing is
        // written.
        if (key == null || !(value instanceof byte[])) {
            return false;
        }
        // Created again in case the directory was removed after construction.
        directory.mkdirs();
        // Written to a temporary file first, so a reader never sees a half-written entry.
        File tmp = new File(directory, key + ".tmp");
        try {
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                out.write((byte[]) value);
            } finally {
                out.close();
            }
            // When the rename fails, the temporary file is removed and no trim runs.
            if (!tmp.renameTo(fileFor(key))) {
                tmp.delete();
                return false;
            }
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
        // With an executor, put returns true before the trim finishes, so the directory can
        // briefly exceed maxSize.
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    trim();
                }
            });
        } else {
            trim();
        }
        return true;
    }

    public synchronized void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Example: maxSize 100 and files of 60, 30 and 40 bytes, oldest first, for a total of 130.
        // Deleting the 60-byte file leaves 70, and the loop stops. A failed delete leaves the
        // total unchanged and moves on to the next file.
        for (int i = 0; i < files.length && total > maxSize; i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }
}
