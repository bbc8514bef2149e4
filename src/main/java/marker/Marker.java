package marker;

/**
 * Marker interface with no members.
 */
public interface Marker {
}
