package http;

import java.io.IOException;

/**
 * One link of a call's interceptor chain: it may change the request, then hands it on through
 * the chain and returns (or replaces) the response.
 */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        /**
         * Passes the request to the next link and returns its response.
         */
        Response proceed(Request request) throws IOException;
    }
}
