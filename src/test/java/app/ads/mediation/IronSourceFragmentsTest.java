/*
 * Robolectric tests drive mediation load callbacks, provider setup and native-ad notifier tasks
 * against recording doubles. One `events` list collects lines written by the overridden zN.for_
 * and by every r built through smash(). The arguments of the latest zN.else_ call are kept in
 * fields, so the tests can check what reached the manager, what reached each instance, and in what
 * order.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ironsource.b2_2;
import com.ironsource.bb_2;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.r;
import com.ironsource.mediationsdk.zN;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.nativead.AdLoadFailedNotifier;
import app.ads.nativead.AdLoadedNotifier;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IronSourceFragmentsTest {

    /**
     * Ordered log shared by the manager double and every r from smash(); assertions compare whole
     * lists, so both order and count matter.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The last arguments passed to else_, stored by reference; they stay null until else_ is
     * called.
     */
    private Map lastInstances;
    private List lastFailed;
    private String lastKeys;

    /**
     * Manager double: for_ logs "manager <id> <map>" using the map's toString, and else_ only
     * stores its arguments for later assertions.
     */
    private final zN manager = new zN() {
        @Override
        public void for_(int eventId, Map<String, Object> data, boolean a, boolean b) {
            events.add("manager " + eventId + " " + data);
        }

        @Override
        public void else_(Map instances, List failed, String keys) {
            lastInstances = instances;
            lastFailed = failed;
            lastKeys = keys;
        }
    };

    /**
     * Builds an r tied to the shared manager whose a() flattens key/value pairs into one line,
     * e.g. key "8", id 1022, pairs {duration,80},{reason,"no fill"} gives "8 1022 duration=80
     * reason=no fill".
     */
    private r smash(String key) {
        return new r("app", "user", new NetworkSettings(key, null), manager, 0, null, null) {
            @Override
            public void a(int eventId, Object[][] data) {
                StringBuilder text = new StringBuilder(key + " " + eventId);
                for (Object[] pair : data) {
                    text.append(" ").append(pair[0]).append("=").append(pair[1]);
                }
                events.add(text.toString());
            }
        };
    }

    @Test
    public void loadResultReachesEachInstanceAndTheManager() {
        // Three instances are registered, but only 7 and 8 appear in the result list; 9 is passed
        // only in the third argument.
        manager.native_.put("7", smash("7"));
        manager.native_.put("8", smash("8"));
        manager.native_.put("9", smash("9"));
        Object loaded = new Object();
        HashMap instances = new HashMap();
        ArrayList failed = new ArrayList();
        MediationLoadCallback callback = new MediationLoadCallback(manager, instances,
                new StringBuilder(), failed);

        // The first result carries an object and no reason; the second has a null object and a
        // reason.
        callback.a(Arrays.asList(new b2_2(loaded, null, "7", "x", 120L),
                        new b2_2(null, "no fill", "8", "y", 80L)),
                300L, Collections.singletonList("9"));

        // Expected order: one manager event with the overall 300, then instances in list order,
        // then instance 9 reported with the overall 300 rather than a duration of its own.
        assertEquals(Arrays.asList("manager 1321 {duration=300}",
                "7 1021 duration=120", "8 1022 duration=80 reason=no fill",
                "9 1023 duration=300"), events);
        // Only the result with a non-null object is put into the map, and the same map and list
        // instances are handed on to else_.
        assertSame(loaded, instances.get("7"));
        assertEquals(1, instances.size());
        assertSame(instances, lastInstances);
        assertSame(failed, lastFailed);
        // The builder ends as "x7," from the loaded result's fourth and third arguments.
        assertEquals("x7,", lastKeys);

        events.clear();
        // On failure only the manager is told the reason, and the builder's existing "k," is
        // passed to else_ as it is.
        new MediationLoadCallback(manager, new HashMap(), new StringBuilder("k,"), failed)
                .onFailure("timeout");
        assertEquals(Collections.singletonList("manager 1322 {reason=timeout}"), events);
        assertEquals("k,", lastKeys);
    }

    @Test
    public void providerInitRegistersOneSmashUnderItsInstanceName() throws Exception {
        NetworkSettings settings = new NetworkSettings("UnityAds_1", new JSONObject("{}"));

        // run() is called directly, so registration happens synchronously on the test thread.
        new ProviderInitTask(manager, settings, new bb_2(3), "key", "uid").run();

        r registered = manager.native_.get("UnityAds_1");
        // The app key, the user id and the number given to bb_2 are expected on the registered
        // entry, keyed by the settings' instance name.
        assertEquals("key uid 3", registered.appKey + " " + registered.userId + " " + registered.sessionDepth);
        assertSame(manager, registered.manager);
        assertEquals(1, manager.native_.size());
    }

    @Test
    public void nativeAdLoadResultsArePostedToItsListener() {
        LevelPlayNativeAd nativeAd = new LevelPlayNativeAd();
        AdapterNativeAdData data = new AdapterNativeAdData("title");
        AdapterNativeAdViewBinder binder = new AdapterNativeAdViewBinder();
        AdInfo adInfo = new AdInfo();

        // With no listener set yet, running the notifier must still store the data and the binder
        // on the ad.
        new AdLoadedNotifier(nativeAd, data, binder, adInfo).run();
        assertSame(data, nativeAd.try_);
        assertSame(binder, nativeAd.case_);

        // The listener is attached only after the first run, so only the second load and the
        // failure should be recorded.
        nativeAd.for_ = new LevelPlayNativeAdListener() {
            @Override
            public void onAdClicked(LevelPlayNativeAd ad, AdInfo info) {
            }

            @Override
            public void onAdLoaded(LevelPlayNativeAd ad, AdInfo info) {
                events.add("loaded " + (ad == nativeAd) + " " + (info == adInfo));
            }

            @Override
            public void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error) {
                events.add("failed " + error);
            }
        };
        new AdLoadedNotifier(nativeAd, data, binder, adInfo).run();
        IronSourceError error = new IronSourceError(509, "no fill");
        new AdLoadFailedNotifier(nativeAd, error).run();
        assertEquals(Arrays.asList("loaded true true", "failed " + error), events);

        try {
            // A null data argument is expected to throw a NullPointerException whose message is
            // the parameter name.
            new AdLoadedNotifier(nativeAd, null, binder, adInfo).run();
            fail();
        } catch (NullPointerException expected) {
            assertEquals("$adapterNativeAdData", expected.getMessage());
        }
    }
}
