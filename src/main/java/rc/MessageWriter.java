package rc;

/**
 * Takes the messages an event sink sends.
 */
public interface MessageWriter {
    /**
     * Takes one message per call, and the message's fields are final.
     */
    void write(LogMessage message);
}
