package provider;

/**
 * The type of the slot that FontLoader shares between all its loaders.
 */
public interface LoaderProvider {
}
