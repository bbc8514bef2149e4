package app.ads2;

/**
 * Declares no members; implementing it only tags a type.
 */
public interface MarkerInterface {
}
