/*
 * Declares three ways to record a named outcome, one carrying a float value.
 */
package outcome.api;

public interface OutcomeRecorder {
    void addOutcome(String name);

    void addOutcomeWithValue(String name, float value);

    void addUniqueOutcome(String name);
}
