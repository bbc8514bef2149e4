package outcomes;

import kotlin.coroutines.Continuation;

/**
 * Each send passes its result to a continuation that accepts an OutcomeEvent; what the plain
 * Object return means is left to implementations.
 */
public interface OutcomeEventSender {

    /**
     * Sends an outcome.
     *
     * @param name Name of the outcome to send
     * @param continuation for coroutines
     */
    Object sendOutcomeEvent(String name, Continuation<? super OutcomeEvent> continuation);

    /**
     * Sends a value-based outcome.
     *
     * @param name Name of the outcome to send
     * @param value Value of the outcome
     * @param continuation for coroutines
     */
    Object sendOutcomeEventWithValue(String name, float value, Continuation<? super OutcomeEvent> continuation);

    /**
     * Sends a unique outcome.
     *
     * @param name Name of the outcome to send
     * @param continuation for coroutines
     */
    Object sendUniqueOutcomeEvent(String name, Continuation<? super OutcomeEvent> continuation);

    /**
     * Sends a session end outcome.
     *
     * @param sessionTime Time of the session.
     * @param continuation for coroutines
     */
    Object sendSessionEndOutcomeEvent(long sessionTime, Continuation<? super OutcomeEvent> continuation);
}
