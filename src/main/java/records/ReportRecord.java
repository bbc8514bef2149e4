package records;

/**
 * A report row of the "report" table: one placement's report for an app, with its send status.
 */
public final class ReportRecord {
    public String id;
    /**
     * The id of the placement this report belongs to.
     */
    public String placementId;
    public String appId;
    public int status;
}
