package dbconfig;

/**
 * Name and version of the shared database file.
 */
public final class DatabaseConfig {
    public final String name = "os_database.db";
    /**
     * The version is fixed at 1 and is the same for every instance.
     */
    public final int version = 1;
}
