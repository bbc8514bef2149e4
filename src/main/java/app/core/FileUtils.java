package app.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;

/**
 * File helpers for the cache journal.
 */
public final class FileUtils {

    /** Deletes a file, or a directory with everything under it. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for plain files and on I/O errors, which ends the recursion.
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are removed first because a non-empty directory cannot be deleted. The result
        // is ignored.
        file.delete();
    }

    /** Writes one absolute path per line, in the collection's order; a failed write is dropped. */
    public static void writeLines(File target, Collection<File> files) {
        // FileWriter truncates the target. A failure partway through leaves only the lines already
        // written.
        try (Writer writer = new FileWriter(target)) {
            for (File file : files) {
                writer.write(file.getAbsolutePath());
                writer.write('\n');
            }
        } catch (IOException e) {
        }
    }
}
