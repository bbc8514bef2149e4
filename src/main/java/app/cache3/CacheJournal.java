package app.cache3;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.LinkedHashSet;

import app.core.FileUtils;

import app.storage.PathProvider;

public final class CacheJournal {

    public final PathProvider root;
    public final LinkedHashSet<File> trackedFiles = new LinkedHashSet<>();

    public final String cacheDirName;

    public CacheJournal(@NonNull PathProvider root) {
        this.root = root;
        this.cacheDirName = "clever_cache";
    }

    public final File journalFile() {
        File file = new File(this.root.getDirectory(), this.cacheDirName);

        // A plain file under the cache directory name would block mkdirs, so it is deleted first.
        if (file.exists() && !file.isDirectory()) {
            // Somehow there's a conflict and someone cached something to our journal directory.
            // In this case, we'll destroy the cached file and replace it with our journal directory.
            FileUtils.delete(file);
        }

        if (!file.exists()) {
            // If we need to, we'll generate the journal directory
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        // The journal file always sits inside the "clever_cache" directory under the root
        // directory.
        return new File(file, "cache_policy_journal");
    }

    public final void track(long prevSize, @NonNull File file) {
        // A new file, passed with prevSize 0, is only added, so it keeps its first position if
        // already tracked.
        if (prevSize > 0) {
            // A file that already had a size is removed first,
            // so adding it again moves it to the end of the order.
            this.trackedFiles.remove(file);
        }

        this.trackedFiles.add(file);
    }

    public final void writeJournal() {
        // Writes trackedFiles in insertion order, so the most recently re-tracked files come last.
        FileUtils.writeLines(this.journalFile(), trackedFiles);
    }
}
