package http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.HttpCall;

/**
 * Settings shared by every call of one client: its interceptors and timeouts. A timeout whose
 * unit is null is left at the connection's default.
 */
public abstract class HttpClient {
    public final List<Interceptor> interceptors;
    public final long connectTimeout;
    public final TimeUnit connectTimeoutUnit;
    public final long readTimeout;
    public final TimeUnit readTimeoutUnit;

    public HttpClient(Builder builder) {
        // The builder's list is taken, not copied, so interceptors added to the builder later
        // reach this client too.
        this.interceptors = builder.interceptors;
        this.connectTimeout = builder.connectTimeout;
        this.connectTimeoutUnit = builder.connectTimeoutUnit;
        this.readTimeout = builder.readTimeout;
        this.readTimeoutUnit = builder.readTimeoutUnit;
    }

    public abstract HttpCall newCall(BuiltRequest request);

    public static final class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();
        /**
         * Units start as null, so each timeout stays at the connection default until a unit is
         * set.
         */
        public long connectTimeout;
        public TimeUnit connectTimeoutUnit;
        public long readTimeout;
        public TimeUnit readTimeoutUnit;
    }
}
