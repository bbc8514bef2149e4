package imagecache;

/**
 * Creates a request of the fetcher's type from the given options.
 */
public interface Fetcher<T extends Request> {
     T create(Options options);
}
