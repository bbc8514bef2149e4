package common;

/**
 * One SCAR ad request: Unity's placement id, the AdMob ad unit id and the bid's ad string.
 */
public class AdRequest2 {
    public final String placementId;
    public final String adUnitId;
    public final String adString;

    public AdRequest2(String placementId, String adUnitId, String adString) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getAdString() {
        return adString;
    }
}
