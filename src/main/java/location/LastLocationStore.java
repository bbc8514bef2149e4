package location;

/**
 * Service for persisting and retrieving information related to user location.
 */
public interface LastLocationStore {

    /**
     * Pairs with getLastLocationTime; the time is passed and read back as a long.
     */
    void setLastLocationTime(long time);

    long getLastLocationTime();
}
