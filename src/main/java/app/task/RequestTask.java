package app.task;

import app.image.ImageRequest;

/**
 * One step of an image load. QueueDrainer runs the steps in turn; a step carries the load on by
 * enqueueing the next one on the request.
 */
public abstract class RequestTask {
    /**
     * A short label for the step, e.g. init, cache, net, decode or error.
     */
    public abstract String getName();

    public abstract void execute(ImageRequest request) throws Exception;
}
