/*
 * Base for an HTTP request with a client field; its nested Builder collects the URL, method,
 * headers and body, and can be rebuilt from a BuiltRequest.
 */
package http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Request {
    public HttpClient client;

    public static final class Builder {
        public final Map<String, List<String>> headers;
        public HttpUrl httpUrl;
        public RequestBody requestBody;
        public String method;
        public Object body;

        public Builder() {
            this.headers = new HashMap<>();
        }


        public final void setUrl(String url) {
            this.httpUrl = HttpUrl.parse(url);
        }

        /**
         * Clearing requestBody stops a GET from carrying a body that was set earlier.
         */
        public final void useGet() {
            this.method = "GET";
            this.requestBody = null;
        }

        /**
         * Keeps every value for a key in order, so adding the same header twice stores both
         * values.
         */
        public final void addHeader(String key, String value) {
            final Map<String, List<String>> headers = this.headers;
            if (!headers.containsKey(key)) {
                headers.put(key, new ArrayList<>());
            }
            headers.get(key).add(value);
        }

        /**
         * The cast throws ClassCastException for any other Request subclass, and headers added
         * through the new builder also show up in the source.
         */
        public Builder(Request copy) {
            Builder other = ((BuiltRequest) copy).builder;
            this.httpUrl = other.httpUrl;
            this.method = other.method;
            this.headers = other.headers;  // Same Map reference (shared)
            this.body = other.body;
            this.requestBody = other.requestBody;
        }
    }
}
