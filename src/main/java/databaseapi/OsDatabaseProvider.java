package databaseapi;

/**
 * Hands out the one shared database.
 */
public interface OsDatabaseProvider {
    /**
     * Every caller gets this same shared database rather than one of its own.
     */
    OsDatabaseApi getOs();
}
