package imagecache;

/**
 * Cache for String keys and byte-array values; adds no methods.
 */
public interface ByteArrayCache extends Cache<String, byte[]> {
}
