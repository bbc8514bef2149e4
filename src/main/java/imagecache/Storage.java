package imagecache;

import java.io.InputStream;

/**
 * Entries are addressed by key plus a type string for reads and writes.
 */
public interface Storage {
    InputStream openStream(String key, String type);

    Key openEntry(String key);

    boolean writeEntry(String key, String data, String type);
}
