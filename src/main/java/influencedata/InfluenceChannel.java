package influencedata;

/**
 * The channel an influence comes through.
 */
public enum InfluenceChannel {
    IAM,
    NOTIFICATION
}
