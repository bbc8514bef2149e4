package callback;

import java.io.IOException;

import client.ClientResponse;
import net.HttpCall;

/**
 * The outcome of an enqueued GetRequest; the call is null when no call could be made.
 */
public interface RequestCallback {
    /**
     * call may be null here when no call was made; check it before use.
     */
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, ClientResponse response);
}
