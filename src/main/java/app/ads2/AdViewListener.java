package app.ads2;

/**
 * The publisher's listener for an ad view request to zone zoneId: it is handed the zone when
 * the request was not filled.
 */
public abstract class AdViewListener {
    public final String zoneId;

    public AdViewListener(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Called with the zone whose request went unfilled.
     */
    public abstract void onResult(LookupResult zone);
}
