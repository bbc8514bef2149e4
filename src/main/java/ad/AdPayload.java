package ad;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * One ad of a placement's response: the ad's JSON, the placement it is for and whether it has been
 * set up for that placement.
 */
public final class AdPayload {
    public final JsonObject json;
    public String placementReferenceId;
    public boolean configured;

    public AdPayload(JsonObject json) {
        this.json = json;
    }

    /** The payload as JSON text, fields by name. */
    public String serialize() {
        // Gson writes every non-transient field by name, so json, placementReferenceId and
        // configured all appear; a null placement id is left out.
        return new Gson().toJson(this);
    }
}
