package multimap;

/**
 * Defaults shared by the immutable lists; reading DEFAULTS makes sure they are set up.
 */
public final class RequestOptions {
    /**
     * Made once when the class loads; every reader shares this instance.
     */
    public static final Defaults DEFAULTS = new Defaults();

    public static final class Defaults {
    }
}
