package imagecache;

import java.io.InputStream;

/**
 * Entries are addressed by url, or by a key given in its place.
 */
public interface Storage {
    InputStream openStream(String url, String key);

    Key openEntry(String url);

    boolean hasEntry(String url, String key, String filePath);
}
