/*
 * The captions are held in an ImmutableList, so the group's list cannot change after construction.
 */
package text;

import com.google.common.collect.ImmutableList;

import media.BundleStorable;

/**
 * The captions shown together at one time.
 */
public final class CaptionGroup implements BundleStorable {
    public static final String KEY_CAPTIONS = "0";
    public static final String KEY_PRESENTATION_TIME = "1";

    public final ImmutableList<Caption> captions;

    public CaptionGroup(ImmutableList<Caption> captions) {
        this.captions = captions;
    }
}
