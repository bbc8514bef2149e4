package http;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A request's parsed URL, kept with the text it was parsed from.
 */
public final class HttpUrl {
    public final String url;
    private final URL parsed;

    private HttpUrl(String url, URL parsed) {
        this.url = url;
        this.parsed = parsed;
    }

    /**
     * Null when the text is not an absolute URL.
     */
    public static HttpUrl parse(String url) {
        try {
            return new HttpUrl(url, new URL(url));
        } catch (MalformedURLException | NullPointerException e) {
            return null;
        }
    }

    public URL getUrl() {
        return parsed;
    }
}
