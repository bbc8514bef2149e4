package imagecache;

/**
 * Generic request type with no members.
 */
public interface Request<T> {
}
