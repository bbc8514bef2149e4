/*
 * Contract for handing a list of payloads to an uploader together with a Callback.
 */
package app.eventqueue;

import java.util.List;

import payload.Payload;

public interface EventUploader {

    void process(List<Payload> payloads, Callback callback);
}
