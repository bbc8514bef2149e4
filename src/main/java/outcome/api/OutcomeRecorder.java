package outcome.api;

/**
 * Records named outcomes. The value variant attaches a float to the name.
 */
public interface OutcomeRecorder {
    void addOutcome(String str);

    void addOutcomeWithValue(String str, float value);

    void addUniqueOutcome(String str);
}
