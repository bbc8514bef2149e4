/*
 * Gathers unrelated helpers and callbacks in one class that keeps no fields: string joining, a
 * null check, mapping small codes to MIME types, and reading the app's target SDK version.
 * Five-int checks go to g_2.do_, and bundle reads go to an.a_2.do_. Both constructors build
 * identical instances.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g_2;

import config.HostState;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import com.google.android.exoplayer2.util.ListenerSet;

public final class HostConfig implements g_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2, HostState.Provider, ListenerSet.Event {
  public HostConfig() {}

  /**
   * Ignores both arguments, so the instance matches one from the no-argument constructor.
   */
  public HostConfig(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {}

  // Throws when given any non-null object.
  public static void requireNull(Object obj) {
    if (obj != null) {
      throw new ClassCastException();
    }
  }

  public static String concatStrings(String a, String b, String c) {
    // Null second or third arguments are appended as the text "null", but a null first argument
    // makes the StringBuilder constructor throw NullPointerException.
    return new StringBuilder(a).append(b).append(c).toString();
  }

  // Target SDK version of the app as text, or an empty string when unavailable.
  @Override
  public String getValue(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
  }

  @Override
  public void invoke(Object listener) {
    ((AnalyticsListener) listener).getClass();
  }

  /**
   * Codes 1 to 4 map to HTML, CSS, JavaScript and any image type; every other code reaches throw
   * null, which raises NullPointerException.
   */
  public static String mimeTypeOf(int code) {
    if (code == 1) {
      return "text/html";
    }
    if (code == 2) {
      return "text/css";
    }
    if (code == 3) {
      return "application/x-javascript";
    }
    if (code != 4) {
      throw null;
    }
    return "image/*";
  }

  @Override
  public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
    return com.applovin.exoplayer2.g.e.g_2.do_(first, second, third, fourth, fifth);
  }

  @Override
  public g_2 fromBundle(Bundle bundle) {
    return an.a_2.do_(bundle);
  }
}
