/*
 * Keeps the first entry of a response's "ads" array as its reference id and JSON text. On each
 * getResult it rebuilds an AdPayload from that text, sets the id and marks it configured, then
 * serializes it. getKind reports 2.
 */
package app.placement;

import androidx.annotation.NonNull;

import ad.AdPayload;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class PlacementRequest extends BaseRequest {
    public final String placementReferenceId;
    public final String rawJson;

    @NonNull
    public final AdPayload buildRequest() {
        // Parsing rawJson again on each call gives a fresh payload every time, so changes made to
        // one payload never reach the next.
        AdPayload payload = new AdPayload(JsonParser.parseString(this.rawJson).getAsJsonObject());
        payload.placementReferenceId = this.placementReferenceId;
        payload.configured = true;

        return payload;
    }

    @Override
    public final int getKind() {
        return 2;
    }

    @Override
    public final String getResult() {
        return buildRequest().serialize();
    }

    public PlacementRequest(JsonObject response, String[] params) {
        this.params = params;
        // Only the first ad is kept. An empty "ads" array makes get(0) throw, and a missing "ads"
        // key makes getAsJsonArray return null.
        JsonElement firstAd = response.getAsJsonArray("ads").get(0);
        this.placementReferenceId = firstAd.getAsJsonObject().get("placement_reference_id").getAsString();
        this.rawJson = firstAd.getAsJsonObject().toString();
    }
}
