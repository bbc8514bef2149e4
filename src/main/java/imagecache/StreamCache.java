package imagecache;

import java.io.InputStream;

/**
 * Byte-array cache that can also open an entry as an InputStream by key.
 */
public interface StreamCache extends Cache<String, byte[]> {
    InputStream openStream(String key);
}
