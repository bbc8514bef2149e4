package navigation;

/**
 * The state a presenter restores and saves.
 */
public interface NavModel {
}
