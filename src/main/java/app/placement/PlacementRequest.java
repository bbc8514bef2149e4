package app.placement;

import androidx.annotation.NonNull;

import ad.AdPayload;

import json.JsonMap;
import json.JsonParsing;
import json.JsonValue;

public final class PlacementRequest extends BaseRequest {
    public final String placementReferenceId;
    public final String rawJson;

    @NonNull
    public final AdPayload buildRequest() {
        // rawJson is parsed again on every call, so each call returns a new AdPayload.
        JsonMap asJsonObject = JsonParsing.parse(this.rawJson).asMap();
        AdPayload build = new AdPayload(asJsonObject);
        build.placementReferenceId = this.placementReferenceId;
        build.configured = true;

        return build;
    }

    @Override
    public final int getKind() {
        return 2;
    }

    @Override
    public final String getResult() {
        return buildRequest().serialize();
    }

    /**
     * Only the first element of "ads" is read, and any later entries are ignored.
     */
    public PlacementRequest(JsonMap g, String[] params) {
        this.params = params;
        JsonValue firstAd = g.getArray("ads").get(0);
        this.placementReferenceId = firstAd.asMap().get("placement_reference_id").asString();
        this.rawJson = firstAd.asMap().toString();
    }
}
