/*
 * Robolectric tests for the SCAR ad adapters: the request factory's agent and extras, the
 * interstitial, rewarded and banner load and show flows, and the ScarAdapter that loads all three
 * kinds. Every handler and the load listener append a label to one shared events list, and
 * reported errors go into errors, so each test checks the exact order of callbacks. The callbacks
 * arrive on the main looper, so each test drains it with idle() before asserting.
 */
package ads.scar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.fK;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import adapters.AdsErrorHandler;
import ads.request.AdRequestFactory;
import common.AdLoadListener;
import common.ScarAdMetadata;
import handlers.AdsError;
import scar.ads.ScarAdapter;
import unity.ScarTag;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScarAdaptersTest {

    /**
     * All three handlers and the load listener write here, so labels from different handlers
     * interleave in one sequence.
     */
    private final List<String> events = new ArrayList<>();
    private final List<AdsError> errors = new ArrayList<>();
    /**
     * Each reported error is cast to AdsError so that tests can read its kind and placementId.
     */
    private final AdsErrorHandler<fK> errorHandler = error -> errors.add((AdsError) error);
    private final AdLoadListener loadListener = () -> events.add("listener loaded");
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records load, open and close, which are the interstitial callbacks these tests check.
     */
    private final ScarInterstitialAdHandler interstitialHandler = new ScarInterstitialAdHandler() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };
    private final ScarRewardedAdHandler rewardedHandler = new ScarRewardedAdHandler() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onUserEarnedReward() { events.add("reward"); }
        // Records the numeric code, while the banner handler records the message, so failures read
        // as "failed 1" here and as "failed No ad unit id" for banners.
        @Override public void onAdFailedToLoad(int code, String message) { events.add("failed " + code); }
        @Override public void onAdClosed() { events.add("closed"); }
    };
    private final ScarBannerAdHandler bannerHandler = new ScarBannerAdHandler() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailedToLoad(int code, String message) { events.add("failed " + message); }
    };

    /**
     * Runs every task queued on the main looper; callbacks posted there only fire after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buildsRequestWithAgentAndQueryInfoExtras() {
        AdRequest request = new AdRequestFactory(new ScarTag("4.2.1")).buildRequest().build();

        // The agent is "UnityScar" followed by the tag's version: 4.2.1 gives "UnityScar4.2.1".
        assertEquals("UnityScar4.2.1", request.getRequestAgent());
        // The query-info type travels as an extra in the bundle keyed by AdMobAdapter.
        assertEquals("requester_type_5",
                request.getNetworkExtrasBundle(AdMobAdapter.class).getString("query_info_type"));
    }

    @Test
    public void interstitialLoadsShowsAndReportsNotLoadedAndQueryNotFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScarAdMetadata config = new ScarAdMetadata("video", "unit-1", "bid-string");
        InterstitialAdapter adapter = new InterstitialAdapter(context, new QueryInfo("q"), config,
                errorHandler, interstitialHandler);

        // Showing before any load reports AD_NOT_LOADED for placement "video" and adds no event.
        adapter.show(activity);
        assertEquals(AdsError.AD_NOT_LOADED, errors.get(0).kind);
        assertEquals("video", errors.get(0).placementId);

        adapter.loadAd(loadListener);
        idle();
        // The handler's "loaded" comes before the listener's.
        assertEquals(List.of("loaded", "listener loaded"), events);

        adapter.show(activity);
        idle();
        assertEquals(List.of("loaded", "listener loaded", "opened", "closed"), events);

        // With a null QueryInfo, loading reports QUERY_NOT_FOUND as the second error, leaves ad
        // null and adds no events, so the count stays at 4.
        InterstitialAdapter noQuery = new InterstitialAdapter(context, null, config, errorHandler,
                interstitialHandler);
        noQuery.loadAd(loadListener);
        idle();
        assertEquals(AdsError.QUERY_NOT_FOUND, errors.get(1).kind);
        assertNull(noQuery.ad);
        assertEquals(4, events.size());
    }

    @Test
    public void rewardedLoadsThenShowsWithReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedAdapter adapter = new RewardedAdapter(context, new QueryInfo("q"),
                new ScarAdMetadata("rewarded", "unit-2", "bid"), errorHandler, rewardedHandler);

        // A null listener is accepted, and only the handler's events appear.
        adapter.loadAd(null);
        idle();
        adapter.show(activity);
        idle();

        assertEquals(List.of("loaded", "opened", "reward", "closed"), events);
        assertEquals(0, errors.size());
    }

    @Test
    public void bannerIsPlacedOnLoadAndRemovedOnFailureAndReloads() {
        RelativeLayout container = new RelativeLayout(context);
        BannerAdapter adapter = new BannerAdapter(context, new QueryInfo("q"), container,
                new ScarAdMetadata("banner", "unit-3", "bid"), 320, 50, errorHandler, bannerHandler);
        // Loading twice into the same container keeps the adapter's adView at child 0 and yields
        // two "loaded" events.
        adapter.loadAd(null);
        idle();
        adapter.loadAd(null);
        idle();
        assertSame(adapter.adView, container.getChildAt(0));
        assertEquals(List.of("loaded", "loaded"), events);

        RelativeLayout other = new RelativeLayout(context);
        // An empty ad unit id makes each load fail with "No ad unit id" and leaves this container
        // empty.
        BannerAdapter failing = new BannerAdapter(context, new QueryInfo("q"), other,
                new ScarAdMetadata("banner", "", "bid"), 320, 50, errorHandler, bannerHandler);
        failing.loadAd(null);
        idle();
        failing.loadAd(null);
        idle();
        assertEquals(0, other.getChildCount());
        // subList(2, 4) skips the two "loaded" events from the first adapter.
        assertEquals(List.of("failed No ad unit id", "failed No ad unit id"), events.subList(2, 4));
    }

    @Test
    public void scarAdapterLoadsOnTheMainThreadAndKeepsFullScreenAdsByPlacement() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScarAdapter adapter = new ScarAdapter(errorHandler, "4.2.1");
        RelativeLayout container = new RelativeLayout(context);

        adapter.loadInterstitialAd(context, new ScarAdMetadata("video", "unit-1", "bid-1"), interstitialHandler);
        // An empty ad unit id makes the rewarded load fail, and the failure is recorded as code 1.
        adapter.loadRewardedAd(context, new ScarAdMetadata("rewarded", "", "bid-2"), rewardedHandler);
        adapter.loadBannerAd(context, container, new ScarAdMetadata("banner", "unit-3", "bid-3"), 320, 50, bannerHandler);
        // Nothing has fired yet because all three loads run on the main looper.
        assertEquals(0, events.size());
        idle();

        // Events follow the call order: the interstitial loads, the rewarded load fails, the
        // banner loads.
        assertEquals(List.of("loaded", "failed 1", "loaded"), events);
        // Only the loaded full-screen ad is kept, keyed by placement id; the failed rewarded ad
        // and the banner are absent.
        assertEquals(List.of("video"), new ArrayList<>(adapter.loadedAds.keySet()));
        assertEquals(1, container.getChildCount());
        // Showing the stored ad fires opened and then closed on the interstitial handler.
        adapter.loadedAds.get("video").show(activity);
        idle();
        assertEquals(List.of("loaded", "failed 1", "loaded", "opened", "closed"), events);
    }
}
