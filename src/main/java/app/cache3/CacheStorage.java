/*
 * Declares a file cache's operations: listing, adding, sizing, touching, trimming, clearing,
 * untracking and deleting tracked files, and resolving files or string keys to cache files.
 */
package app.cache3;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface CacheStorage {

    @NonNull
    List<File> files();

    void add(@NonNull File file, long size);

    void touch(@NonNull File file);

    void trim();

    void clear();

    void untrack(@NonNull File file);

    boolean deleteContents(@NonNull File file);

    boolean deleteFile(@NonNull File file);

    @NonNull
    File resolve(@NonNull File file);

    /**
     * Key lookup may fail with IOException.
     */
    @NonNull
    File fileFor(@NonNull String key) throws IOException;

    void setSize(@NonNull File file, long size);


}
