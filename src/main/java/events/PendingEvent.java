/*
 * Holds one event until it is sent: the encoded payload with its encoding, the transport name, two
 * timestamps, an optional code and string metadata, all fixed at construction.
 */
package events;

import java.util.Map;

import encoding.PayloadEncoding;

/**
 * One event waiting to be sent: its encoded payload, transport name, times, code and metadata.
 */
public final class PendingEvent {
    private final String transportName;
    private final Payload payload;
    private final long eventMillis;
    private final long uptimeMillis;
    /**
     * Boxed so an event can carry no code at all; code() then returns null.
     */
    private final Integer code;
    private final Map<String, String> metadata;

    public PendingEvent(String transportName, Payload payload, long eventMillis, long uptimeMillis,
                        Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        // The metadata map and the payload bytes are held by reference, so changes the caller
        // makes after construction show through the accessors.
        this.metadata = metadata;
    }

    public String transportName() {
        return transportName;
    }

    public Payload payload() {
        return payload;
    }

    public long eventMillis() {
        return eventMillis;
    }

    public long uptimeMillis() {
        return uptimeMillis;
    }

    public Integer code() {
        return code;
    }

    public Map<String, String> metadata() {
        return metadata;
    }

    /**
     * Pairs the raw bytes with the encoding they are in, so a reader knows how to decode them.
     */
    public static final class Payload {
        public final PayloadEncoding encoding;
        public final byte[] bytes;

        public Payload(PayloadEncoding encoding, byte[] bytes) {
            this.encoding = encoding;
            this.bytes = bytes;
        }
    }
}
