package app.ads2;

/**
 * The publisher's listener for an ad view request to zone adView: it is handed the zone when
 * the request was not filled.
 */
public abstract class AdViewHolder {
    public final String adView;

    public AdViewHolder(String zoneId) {
        this.adView = zoneId;
    }

    public abstract void onResult(LookupResult zone);
}
