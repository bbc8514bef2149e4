/*
 * Gathers several small callbacks in one class that keeps no fields. A ready token goes to
 * InMemoryTokenStorage, the extractor factory yields a single MPEG-TS extractor, the analytics
 * event only checks its listener for null, and bundle reading is handed to o_2. Both constructors
 * build identical instances.
 */
package app.runner;

import android.os.Bundle;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.common.collect.ImmutableList;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.m.o_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class TokenGeneratorAdapter implements g_2.a_2, INativeTokenGeneratorListener, ExtractorsFactory, ListenerSet.Event {
  public TokenGeneratorAdapter() {
    super();
  }

  /**
   * Ignores all three arguments, so the instance matches one from the no-argument constructor.
   */
  public TokenGeneratorAdapter(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

  @Override  // com.unity3d.services.ads.token.INativeTokenGeneratorListener
  public void onReady(String token) {
    InMemoryTokenStorage.do_(token);
  }

  @Override  // ExtractorsFactory
  public Extractor[] createExtractors() {
    // Builds a new extractor on each call, with a timestamp adjuster starting at 0 and a payload
    // reader factory given flags 0 and an empty caption format list.
    return new Extractor[]{new TsExtractor(1, new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory(0, ImmutableList.of()))};
  }

  /**
   * getClass() only forces a NullPointerException for a null listener; no listener method runs.
   */
  @Override
  public void invoke(Object o) {
    ((AnalyticsListener) o).getClass();
  }

  @Override
  public g_2 fromBundle(Bundle bundle) {
    return o_2.do_(bundle);
  }
}
