package app.ads2;

/**
 * The zone an ad request named, as the registry holds it.
 */
public final class LookupResult {
    public final String zoneId;

    public LookupResult(String zoneId) {
        this.zoneId = zoneId;
    }
}
