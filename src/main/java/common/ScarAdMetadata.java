package common;

/**
 * The metadata of one SCAR ad request: Unity's placement id, the AdMob ad unit id and the bid's ad string.
 */
public class ScarAdMetadata {
    public final String placementId;
    public final String adUnitId;
    public final String adString;

    public ScarAdMetadata(String placementId, String adUnitId, String adString) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    /**
     * Only the ad string has a getter; the ids are read as fields.
     */
    public String getAdString() {
        return adString;
    }
}
