/*
 * Rebuilds a subtitle configuration from a Bundle by reading each field under the
 * MediaItem.SubtitleConfiguration keys and feeding the values through its Builder. It also joins a
 * prefix and a number into text for y_2.a, hands other bundles to b_2 for a g_2 result, and
 * accepts an analytics iteration event without acting on it.
 */
package app.runner;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.m.b_2;
import com.mbridge.msdk.foundation.tools.y_2;

import media.Bundleable;
import media.MediaItem;

import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MessageBundleCreator implements g_2.a_2, Bundleable.Creator, ListenerSet.IterationFinishedEvent {
  public static void logWithTag(String prefix, int number, String tag) {
    // Appends the number straight after the prefix, so prefix "count=" and 3 give "count=3", which
    // y_2.a receives with the tag.
    y_2.a(tag, new StringBuilder(prefix).append(number).toString());
  }

  @Override
  public Bundleable createFromBundle(Bundle bundle) {
    Uri uri = (Uri) bundle.getParcelable(MediaItem.SubtitleConfiguration.FIELD_URI);
    // getClass() throws NullPointerException when the bundle holds no URI, so such a bundle is
    // rejected before any builder exists.
    uri.getClass();
    String mimeType = bundle.getString(MediaItem.SubtitleConfiguration.FIELD_MIME_TYPE);
    String language = bundle.getString(MediaItem.SubtitleConfiguration.FIELD_LANGUAGE);
    // Missing flag keys default to 0, while missing string keys come back as null and are stored
    // as null.
    int selectionFlags = bundle.getInt(MediaItem.SubtitleConfiguration.FIELD_SELECTION_FLAGS, 0);
    int roleFlags = bundle.getInt(MediaItem.SubtitleConfiguration.FIELD_ROLE_FLAGS, 0);
    String label = bundle.getString(MediaItem.SubtitleConfiguration.FIELD_LABEL);
    String id = bundle.getString(MediaItem.SubtitleConfiguration.FIELD_ID);
    MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder(uri);
    builder.mimeType = mimeType;
    builder.language = language;
    builder.selectionFlags = selectionFlags;
    builder.roleFlags = roleFlags;
    builder.label = label;
    builder.id = id;
    return new MediaItem.SubtitleConfiguration(builder);
  }

  @Override
  public void invoke(Object o, ExoFlags flags) {
    // The listener is cast but never used, so a wrong type still fails with ClassCastException.
    AnalyticsListener listener = (AnalyticsListener) o;
  }

  @Override
  public g_2 fromBundle(Bundle bundle) {
    return b_2.do_(bundle);
  }
}
