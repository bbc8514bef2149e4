package imagecache;

/**
 * Marker interface with no members.
 */
public interface Flag {
}
