/*
 * Checks that PlacementRequest builds its JSON result from the first entry of the response's ads
 * array: the result carries that ad's placement reference id, a configured flag set to true and
 * the ad object under "json", so the second ad (Y, a2) is not the one serialised.
 */
package app.placement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class PlacementRequestTest {

    @Test
    public void serialisesOnlyTheFirstAdForItsPlacement() {
        JsonObject response = JsonParser.parseString("{\"ads\":["
                + "{\"placement_reference_id\":\"X\",\"ad_markup\":{\"id\":\"a1\"}},"
                + "{\"placement_reference_id\":\"Y\",\"ad_markup\":{\"id\":\"a2\"}}]}").getAsJsonObject();

        // The params array passed here is read back through the request's params field at the end.
        PlacementRequest request = new PlacementRequest(response, new String[]{"p"});

        JsonObject result = JsonParser.parseString(request.getResult()).getAsJsonObject();
        assertEquals("X", result.get("placementReferenceId").getAsString());
        assertTrue(result.get("configured").getAsBoolean());
        JsonObject ad = result.getAsJsonObject("json");
        assertEquals("X", ad.get("placement_reference_id").getAsString());
        assertEquals("a1", ad.getAsJsonObject("ad_markup").get("id").getAsString());
        assertEquals("p", request.params[0]);
    }
}
