/*
 * Rebuilds a MediaItem.Configuration from a Bundle by reading each field under its Configuration
 * key. Nested bundles are turned back into objects through their CREATORs or BundleLists. The same
 * class also implements the Bundleable creator, the ListenerSet event and one more creator
 * interface, so one instance can be passed wherever any of these is expected. It has no fields,
 * and its methods keep no state and do not call one another.
 */
package media;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.g_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.Objects;

import multimap.RequestOptions;

import util.BundleLists;

public final class BundleParser implements g_2.a_2, Bundleable.Creator, ListenerSet.Event {
  public BundleParser() {}

  /**
   * Appends the info first and then logs the builder's whole contents. Text already in the builder
   * is therefore logged too, and repeated calls with one builder log a growing string.
   */
  public static void appendAndLog(StringBuilder builder, AdInfo info, IronLog log) {
    builder.append(info);
    log.info(builder.toString());
  }

  @Override 
  public g_2 fromBundle(Bundle bundle) {
    return ba_2.do_(bundle);
  }

  @Override 
  public void invoke(Object listener) {
    // Only checks that the listener is present.
    ((AnalyticsListener) listener).getClass();
  }

  public BundleParser(AnalyticsListener.EventTime eventTime, float value) {}

  public static void fail(Object value) {
    throw null;
  }

  @Override 
  public Bundleable createFromBundle(Bundle bundle) {
    // Each nested configuration is optional. A missing sub-bundle gives null rather than an error,
    // and a present one is decoded by that type's own CREATOR and cast back to it.
    @Nullable Bundle logConfigurationBundle =
        bundle.getBundle(MediaItem.Configuration.KEY_LOG_CONFIGURATION);
    @Nullable
    MediaItem.LogConfiguration logConfiguration =
        logConfigurationBundle == null
            ? null
            : (MediaItem.LogConfiguration)
                MediaItem.LogConfiguration.CREATOR.createFromBundle(logConfigurationBundle);
    @Nullable Bundle debugLoggingSettingsBundle =
        bundle.getBundle(MediaItem.Configuration.KEY_DEBUG_LOGGING_SETTINGS);
    @Nullable
    MediaItem.DebugLoggingSettings debugLoggingSettings =
        debugLoggingSettingsBundle == null
            ? null
            : (MediaItem.DebugLoggingSettings)
                MediaItem.DebugLoggingSettings.CREATOR.createFromBundle(debugLoggingSettingsBundle);
    // A missing list becomes an empty ImmutableList instead of null, so the Configuration gets an
    // empty collection for absent interactions.
    @Nullable ArrayList<Bundle> interactionsBundle =
        bundle.getParcelableArrayList(MediaItem.Configuration.KEY_INTERACTIONS);
    ImmutableList interactions;
    if (interactionsBundle == null) {
      // Triggers the initialization of RequestOptions.
      RequestOptions.Defaults defaults = RequestOptions.DEFAULTS;
      interactions = ImmutableList.of();
    } else {
      // Each bundle in the list is decoded by a fresh InteractionCreator.
      interactions =
          BundleLists.fromBundleList(
              new InteractionCreator(),
              interactionsBundle);
    }
    @Nullable ArrayList<Bundle> interactionBatchesBundle =
        bundle.getParcelableArrayList(MediaItem.Configuration.KEY_INTERACTION_BATCHES);
    ImmutableList interactionBatches;
    // Batches follow the same rule: absent gives an empty list, present is decoded element by
    // element with the subtitle configuration creator.
    if (interactionBatchesBundle == null) {
      // Triggers the initialization of RequestOptions.
      RequestOptions.Defaults defaults = RequestOptions.DEFAULTS;
      interactionBatches = ImmutableList.of();
    } else {
      interactionBatches =
          BundleLists.fromBundleList(
              MediaItem.SubtitleConfiguration.CREATOR,
              interactionBatchesBundle);
    }
    // The URI is the only required field: Objects.requireNonNull throws NullPointerException when
    // KEY_URI holds no Uri. The type and cache key strings come back as null when absent.
    return new MediaItem.Configuration(
        Objects.requireNonNull((Uri) bundle.getParcelable(MediaItem.Configuration.KEY_URI)),
        bundle.getString(MediaItem.Configuration.KEY_TYPE),
        logConfiguration,
        debugLoggingSettings,
        interactions,
        bundle.getString(MediaItem.Configuration.KEY_CACHE_KEY),
        interactionBatches);
  }
}
