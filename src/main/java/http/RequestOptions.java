/*
 * Takes an Options holder, and the constructor reads its enabled flag.
 */
package http;

public final class RequestOptions {
    public RequestOptions(Options options) {
        boolean enabled = options.enabled;
    }

    public static final class Options {
        public boolean enabled;
    }
}
