package outcome.store;

/**
 * The names of the event database's tables: the default table and the tables of indirect and
 * direct events. The dispatcher holds the one in use.
 */
public final class Config {
    /**
     * The three names are stored unchecked, so null, empty or repeated names are kept as given.
     */
    private final String defaultTableName;
    private final String indirectTableName;
    private final String directTableName;

    public Config(String defaultTableName, String indirectTableName, String directTableName) {
        this.defaultTableName = defaultTableName;
        this.indirectTableName = indirectTableName;
        this.directTableName = directTableName;
    }

    public String getDefaultTableName() {
        return defaultTableName;
    }

    public String getIndirectTableName() {
        return indirectTableName;
    }

    public String getDirectTableName() {
        return directTableName;
    }
}
