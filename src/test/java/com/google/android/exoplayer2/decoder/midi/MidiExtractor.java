package com.google.android.exoplayer2.decoder.midi;

import com.google.android.exoplayer2.extractor.*;

/** Test fixture: the extension extractor that bundle.MidiExtractorFactory loads by name. */
public final class MidiExtractor implements Extractor {
    /**
     * Sniff always refuses, so this extractor never claims an input. It only has to load.
     */
    public boolean sniff(ExtractorInput input) { return false; }
    public void init(ExtractorOutput output) { }
    public int read(ExtractorInput input, PositionHolder seekPosition) { return RESULT_END_OF_INPUT; }
    public void seek(long position, long timeUs) { }
    public void release() { }
}
