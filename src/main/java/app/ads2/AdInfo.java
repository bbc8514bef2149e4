package app.ads2;

/**
 * A native ad's session id and click-through address.
 */
public final class AdInfo {
    public final String adSessionId;
    /**
     * Not final: the click-through address can change after the session id is fixed.
     */
    public String clickUrl;

    public AdInfo(String adSessionId, String clickUrl) {
        this.adSessionId = adSessionId;
        this.clickUrl = clickUrl;
    }

    public final String getAdSessionId() {
        return adSessionId;
    }
}
