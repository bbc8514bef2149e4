/*
 * Tests SubscriptionCollection.replaceAll, which swaps in a whole new set of subscription models
 * and persists it, so a new collection on the same PreferencesStore reads the set back. With the
 * HYDRATE tag, a push model that matches a stored one by id keeps the stored sdk, device OS,
 * carrier, app version and status. Other models, and all models under the NORMAL tag, are taken as
 * given.
 */
package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.PreferencesStore;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SubscriptionCollectionTest {
    private PreferencesStore prefs;

    @Before
    public void setUp() {
        // Every collection built on this one store sees what replaceAll has saved.
        prefs = new PreferencesStore(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a model with only id, type and sdk set, leaving the device fields unset.
     */
    private static SubscriptionModel model(String id, ChannelType type, String sdk) {
        SubscriptionModel model = new SubscriptionModel();
        model.setId(id);
        model.setType(type);
        model.setSdk(sdk);
        return model;
    }

    @Test
    public void hydrateKeepsTheStoredPushDeviceDetails() throws JSONException {
        SubscriptionModel stored = model("p1", ChannelType.PUSH, "050100");
        stored.setDeviceOS("14");
        stored.setCarrier("carrier");
        stored.setAppVersion("7");
        stored.setStatus(PushStatus.SUBSCRIBED);
        // Persists the full push model under the NORMAL tag through a throwaway collection.
        new SubscriptionCollection(prefs).replaceAll(Collections.singletonList(stored), "NORMAL");

        // a new collection reads the stored models back from preferences
        SubscriptionCollection collection = new SubscriptionCollection(prefs);
        SubscriptionModel email = model("e1", ChannelType.EMAIL, "from-backend");
        SubscriptionModel push = model("p1", ChannelType.PUSH, "from-backend");
        // The backend's push copy carries only id, type and sdk, so hydration has to fill in the
        // rest from the stored model with id p1.
        collection.replaceAll(Arrays.asList(email, push), "HYDRATE");

        // Reading through a third collection confirms that the merged values were written to
        // preferences.
        SubscriptionModel hydrated = (SubscriptionModel) new SubscriptionCollection(prefs).get("p1");
        assertEquals("050100", hydrated.getSdk());
        assertEquals("14", hydrated.getDeviceOS());
        assertEquals("carrier", hydrated.getCarrier());
        assertEquals("7", hydrated.getAppVersion());
        assertEquals(PushStatus.SUBSCRIBED, hydrated.getStatus());
        // The email model is not merged and keeps the backend's sdk.
        assertEquals("from-backend", ((SubscriptionModel) collection.get("e1")).getSdk());
    }

    @Test
    public void otherTagsReplaceWithoutMerging() throws JSONException {
        SubscriptionCollection collection = new SubscriptionCollection(prefs);
        collection.replaceAll(Collections.singletonList(model("p1", ChannelType.PUSH, "old")), "NORMAL");
        // Under NORMAL the second call replaces p1 outright, so the newer sdk wins.
        collection.replaceAll(Collections.singletonList(model("p1", ChannelType.PUSH, "new")), "NORMAL");
        assertEquals("new", ((SubscriptionModel) collection.get("p1")).getSdk());

        // a push model with no stored copy keeps its own details
        collection.replaceAll(Collections.singletonList(model("p2", ChannelType.PUSH, "fresh")), "HYDRATE");
        assertEquals("fresh", ((SubscriptionModel) collection.get("p2")).getSdk());
        // replaceAll drops models that are absent from the new list, so p1 is gone after the
        // HYDRATE call.
        assertNull(collection.get("p1"));
    }
}
