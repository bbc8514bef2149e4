/*
 * Rebuilds stored objects from an Android Bundle, and the variant chosen at construction decides
 * what is read. Variant 1 turns an ad tag URI into MediaEntry.AdSettings. Every other variant
 * assembles a Caption by copying each key present in the bundle onto a Caption.Builder and
 * building it once all keys are read. The same instance also acts as an h_2 consumer whose accept
 * calls hI on a g_2.a_2.
 */
package bundle;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.applovin.exoplayer2.d.g_2;
import com.applovin.exoplayer2.l.h_2;

import media.BundleStorable;
import media.MediaEntry;

import text.Caption;

public final class CaptionBundleCreator
implements h_2,
BundleStorable.Creator {
    /**
     * Only 1 is tested, so 0 and any other value take the caption branch of fromBundle.
     */
    public final int variant;

    public CaptionBundleCreator(int variant) {
        this.variant = variant;
    }

    /**
     * The argument must be a g_2.a_2, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object object) {
        ((g_2.a_2)object).hI();
    }

    @Override
    public final BundleStorable fromBundle(Bundle bundle) {
        switch (this.variant) {
            case 1: {
                Uri uri = (Uri)bundle.getParcelable(MediaEntry.AdSettings.KEY_AD_TAG_URI);
                // Forces a NullPointerException here when the bundle has no ad tag URI, before a
                // null could reach the builder.
                uri.getClass();
                MediaEntry.AdSettings.Builder builder = new MediaEntry.AdSettings.Builder(uri);
                return new MediaEntry.AdSettings(builder);
            }
            default: {
                Caption empty = Caption.EMPTY;
                Caption.Builder builder = new Caption.Builder();
                CharSequence charSequence = bundle.getCharSequence(Caption.KEY_TEXT);
                // Each optional field is copied only when its key is present or, for objects,
                // non-null, so the builder keeps its own defaults for anything absent.
                if (charSequence != null) {
                    builder.text = charSequence;
                }
                Layout.Alignment textAlignment = (Layout.Alignment)bundle.getSerializable(Caption.KEY_TEXT_ALIGNMENT);
                if (textAlignment != null) {
                    builder.textAlignment = textAlignment;
                }
                Layout.Alignment multiRowAlignment = (Layout.Alignment)bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT);
                if (multiRowAlignment != null) {
                    builder.multiRowAlignment = multiRowAlignment;
                }
                Bitmap bitmap = (Bitmap)bundle.getParcelable(Caption.KEY_BITMAP);
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                String lineKey = Caption.KEY_LINE;
                // line and lineType are applied only as a pair. A bundle with a line of 0.5 but no
                // line type leaves both at the builder's defaults.
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = Caption.KEY_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        float line = bundle.getFloat(lineKey);
                        int lineType = bundle.getInt(lineTypeKey);
                        builder.line = line;
                        builder.lineType = lineType;
                    }
                }
                String lineAnchorKey = Caption.KEY_LINE_ANCHOR;
                if (bundle.containsKey(lineAnchorKey)) {
                    builder.lineAnchor = bundle.getInt(lineAnchorKey);
                }
                String positionKey = Caption.KEY_POSITION;
                if (bundle.containsKey(positionKey)) {
                    builder.position = bundle.getFloat(positionKey);
                }
                String positionAnchorKey = Caption.KEY_POSITION_ANCHOR;
                if (bundle.containsKey(positionAnchorKey)) {
                    builder.positionAnchor = bundle.getInt(positionAnchorKey);
                }
                String textSizeKey = Caption.KEY_TEXT_SIZE;
                // textSize and textSizeType are paired in the same way: they are set together or
                // not at all.
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = Caption.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        float textSize = bundle.getFloat(textSizeKey);
                        int textSizeType = bundle.getInt(textSizeTypeKey);
                        builder.textSize = textSize;
                        builder.textSizeType = textSizeType;
                    }
                }
                String sizeKey = Caption.KEY_SIZE;
                if (bundle.containsKey(sizeKey)) {
                    builder.size = bundle.getFloat(sizeKey);
                }
                String bitmapHeightKey = Caption.KEY_BITMAP_HEIGHT;
                if (bundle.containsKey(bitmapHeightKey)) {
                    builder.bitmapHeight = bundle.getFloat(bitmapHeightKey);
                }
                String windowColorKey = Caption.KEY_WINDOW_COLOR;
                // Having a window color marks it set, but the check below clears the flag again
                // unless the bundle's own set flag is true.
                if (bundle.containsKey(windowColorKey)) {
                    builder.windowColor = bundle.getInt(windowColorKey);
                    builder.windowColorSet = true;
                }
                // A missing flag reads as false through the default argument. So a bundle holding
                // a window color without KEY_WINDOW_COLOR_SET yields that color stored with
                // windowColorSet false.
                if (!bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false)) {
                    builder.windowColorSet = false;
                }
                String verticalTypeKey = Caption.KEY_VERTICAL_TYPE;
                if (bundle.containsKey(verticalTypeKey)) {
                    builder.verticalType = bundle.getInt(verticalTypeKey);
                }
                String shearDegreesKey = Caption.KEY_SHEAR_DEGREES;
                if (bundle.containsKey(shearDegreesKey)) {
                    builder.shearDegrees = bundle.getFloat(shearDegreesKey);
                }
                return builder.build();
            }
        }
    }
}
