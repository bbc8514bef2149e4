package app.runner;

import android.os.Bundle;

import analytics.AnalyticsListener;

import collect.ImmutableList;
import collect.RegularImmutableList;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.m.o_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import source.LoadEventInfo;
import source.MediaLoadData;

import ts.DefaultTsPayloadReaderFactory;
import ts.TsExtractor;

import util.ListenerSet;
import util.TimestampAdjuster;

public final class TokenGeneratorAdapter implements g_2.a_2, INativeTokenGeneratorListener, ExtractorsFactory, ListenerSet.Event {
  public TokenGeneratorAdapter() {
    super();
  }

  public TokenGeneratorAdapter(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

  @Override  // com.unity3d.services.ads.token.INativeTokenGeneratorListener
  public void onReady(String token) {
    // Hands the ready token straight to the in-memory storage.
    InMemoryTokenStorage.do_(token);
  }

  @Override  // extractor.ExtractorsFactory
  public Extractor[] createExtractors() {
    // The iterator is read but never used in building the result.
    ImmutableList.Itr emptyIterator = ImmutableList.EMPTY_ITR;
    // Always returns exactly one TS extractor, built with mode 1, a timestamp offset of 0 and
    // payload flags of 0 with an empty list.
    return new Extractor[]{new TsExtractor(1, new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory(0, RegularImmutableList.EMPTY))};
  }

  @Override
  public void invoke(Object o) {
    ((AnalyticsListener) o).getClass();
  }

  @Override
  public g_2 fromBundle(Bundle bundle) {
    return o_2.do_(bundle);
  }
}
