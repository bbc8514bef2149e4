package influencedata;

/**
 * How a session or outcome is attributed to a channel.
 */
public enum InfluenceType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED
}
