package http;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A request's parsed URL, kept with the text it was parsed from.
 */
public final class HostState {
    public final String url;
    private final URL parsed;

    private HostState(String url, URL parsed) {
        this.url = url;
        this.parsed = parsed;
    }

    /**
     * Null when the text is not an absolute URL.
     */
    public static HostState parse(String url) {
        try {
            return new HostState(url, new URL(url));
        } catch (MalformedURLException | NullPointerException e) {
            return null;
        }
    }

    public URL getUrl() {
        return parsed;
    }
}
