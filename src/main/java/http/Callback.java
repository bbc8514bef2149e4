package http;

import java.io.IOException;

/**
 * Receives the outcome of an enqueued call on the pool's thread.
 */
public interface Callback {
    /**
     * Runs on the pool's thread, so UI changes must be posted to the main thread.
     */
    void onFailure(IOException e);

    void onResponse(Response response);
}
