package handlers;

import com.unity3d.scar.adapter.common.fK;

import common.ScarAdMetadata;

/**
 * An error a SCAR adapter reports for one request: its kind, the placement and a message.
 */
public final class AdsError implements fK {
    /**
     * kind holds one of these constants; compare them with equals.
     */
    public static final String AD_NOT_LOADED = "AD_NOT_LOADED";
    public static final String QUERY_NOT_FOUND = "QUERY_NOT_FOUND";

    public final String kind;
    public final String placementId;
    public final String message;

    public AdsError(String kind, String placementId, String message) {
        this.kind = kind;
        this.placementId = placementId;
        this.message = message;
    }

    /** Show was asked for an ad that has not loaded. */
    public static AdsError adNotLoaded(ScarAdMetadata request) {
        // Reads request.placementId, so a null request throws. E.g. placement p1 gives "Ad for
        // placement p1 is not loaded".
        return new AdsError(AD_NOT_LOADED, request.placementId,
                String.format("Ad for placement %s is not loaded", request.placementId));
    }

    /** Load was asked without the query info of the bid. */
    public static AdsError queryNotFound(ScarAdMetadata request) {
        // The message names the placement, e.g. "No query info for placement p1".
        return new AdsError(QUERY_NOT_FOUND, request.placementId,
                String.format("No query info for placement %s", request.placementId));
    }
}
