package imagecache;

/**
 * Generic result type with no members.
 */
public interface Result<T> {
}
