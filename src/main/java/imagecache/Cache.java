package imagecache;

/**
 * Key-value contract whose methods take String keys and untyped values.
 */
public interface Cache<K, V> {
    Object get(String key);

    boolean contains(String key);

    boolean put(String key, Object value);
}
