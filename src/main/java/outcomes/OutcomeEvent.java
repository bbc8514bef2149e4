package outcomes;

import org.json.JSONArray;

import influencedata.InfluenceType;

/**
 * Read-only view of an outcome: only getters are declared, so how each value is produced or stored
 * is left to implementations.
 */
public interface OutcomeEvent {
    /**
     * Returns the name of the outcome.
     *
     * @return name of the outcome.
     */
    String getName();

    /**
     * Returns the weight of the outcome.
     *
     * @return weight of the outcome.
     */
    float getWeight();

    /**
     * Returns timestamp of the outcome.
     *
     * @return timestamp of the outcome.
     */
    long getTimestamp();

    /**
     * Returns the session of the outcome.
     *
     * @return a session of the outcome.
     */
    InfluenceType getSession();

    /**
     * Returns the notification ids related to the outcome.
     *
     * @return notification ids related to the outcome.
     */
    JSONArray getNotificationIds();

    /**
     * Returns the session time of the outcome.
     *
     * @return session time of the outcome.
     */
    long getSessionTime();
}
