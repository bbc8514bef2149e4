package client;

import java.util.concurrent.TimeUnit;

import net.HttpCallFactory;
import request.GetRequest;

/**
 * A client for simple requests with parameters; its calls run on an HttpCallFactory made with the
 * builder's timeouts.
 */
public final class HttpClient {
    public final HttpCallFactory factory;

    public HttpClient(Builder builder) {
        // The builder holds milliseconds, so both units are fixed to MILLISECONDS.
        http.HttpClient.Builder settings = new http.HttpClient.Builder();
        settings.connectTimeout = builder.connectTimeout;
        settings.connectTimeoutUnit = TimeUnit.MILLISECONDS;
        settings.readTimeout = builder.readTimeout;
        settings.readTimeoutUnit = TimeUnit.MILLISECONDS;
        this.factory = new HttpCallFactory(settings);
    }

    public GetRequest newRequest() {
        return new GetRequest(this);
    }

    /**
     * Timeouts in milliseconds.
     */
    public static final class Builder {
        /**
         * Each timeout defaults to 10 seconds.
         */
        public long connectTimeout = 10000L;
        public long readTimeout = 10000L;
        public long writeTimeout = 10000L;

        /**
         * The duration in milliseconds; negative, too long, or a positive one that rounds to zero
         * throws IllegalArgumentException.
         */
        public static long checkDuration(long duration, TimeUnit unit) {
            if (duration < 0) {
                throw new IllegalArgumentException("timeout < 0");
            }
            // For example, 2 SECONDS gives 2000, and 500 MICROSECONDS gives 0, which the check
            // below refuses.
            long millis = unit.toMillis(duration);
            // Anything above Integer.MAX_VALUE milliseconds (about 24.8 days) is refused.
            if (millis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("timeout too large.");
            }
            // A duration of zero is allowed; only a nonzero duration that truncates to 0 ms is
            // refused.
            if (millis == 0 && duration > 0) {
                throw new IllegalArgumentException("timeout too small.");
            }
            return millis;
        }
    }
}
