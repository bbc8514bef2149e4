package eventthread;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import ads.event.dispatch.EventDispatcher;
import app.eventqueue.EventUploader;
import payload.Payload;

/**
 * The event worker thread: queued payloads wait in Manager's shared priority queue, and a
 * dispatch drains them, in the queue's order, to the dispatcher's EventUploader.
 */
public final class EventWorker extends HandlerThread {
    public final PriorityBlockingQueue<Payload> queue;
    /**
     * volatile, so a stop set on another thread is seen by the next dispatch.
     */
    public volatile boolean running = true;

    public EventWorker(PriorityBlockingQueue<Payload> queue) {
        super("csj_ad_log");
        this.queue = queue;
    }

    /** Queues a payload; an immediate one is dispatched at once (reason 1). */
    public void enqueue(Object event, boolean immediate) {
        // Anything that is not a Payload is dropped without notice.
        if (event instanceof Payload) {
            queue.add((Payload) event);
            if (immediate) {
                dispatch(1);
            }
        }
    }

    /** Hands every queued payload to the uploader; nothing moves once stopped or without one. */
    public void dispatch(int reason) {
        EventUploader uploader = EventDispatcher.getInstance().uploader;
        // When stopped or without an uploader, payloads stay queued and go out on a later
        // dispatch.
        if (!running || uploader == null) {
            return;
        }
        List<Payload> batch = new ArrayList<>();
        // drainTo empties the queue in one step, so each payload is handed on once. Payloads
        // queued after it wait for the next dispatch.
        queue.drainTo(batch);
        // An empty drain makes no upload call.
        if (!batch.isEmpty()) {
            uploader.process(batch, null);
        }
    }
}
