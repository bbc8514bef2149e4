package databaseapi;

/**
 * The shared database that an OsDatabaseProvider hands out.
 */
public interface OsDatabaseApi {
}
