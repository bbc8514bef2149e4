package app.storage;

import java.io.File;

/**
 * The root directory that caches keep their files under.
 */
public interface PathProvider {
    /**
     * Caches resolve their own files relative to the directory returned here.
     */
    File getDirectory();
}
