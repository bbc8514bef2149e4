package tables;

/**
 * The names of the main, the alternative and the default event table.
 */
public final class TableNames {
    private final String main;
    private final String alt;
    private final String fallback;

    public TableNames(String main, String alt, String fallback) {
        this.main = main;
        this.alt = alt;
        this.fallback = fallback;
    }

    public String mainTable() {
        return main;
    }

    public String altTable() {
        return alt;
    }

    /**
     * The fallback name; each getter returns its name exactly as given, null included.
     */
    public String defaultTable() {
        return fallback;
    }
}
