/*
 * A Caption is an immutable value made only through Builder.build, which copies every builder
 * field into the final fields. Reassigning a builder field afterwards does not change a caption
 * already built. The KEY_ constants name each field's Bundle entry, and CREATOR is this type's
 * BundleStorable.Creator.
 */
package text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;

import bundle.CaptionBundleCreator;
import media.BundleStorable;

/**
 * One caption: its text or bitmap and where and how it shows. Unset floats are -Float.MAX_VALUE
 * and unset types Integer.MIN_VALUE.
 */
public final class Caption implements BundleStorable {
    /**
     * There is one short key per field, 0 to 9 then a to g. A Bundle must be read with the same
     * keys it was written with, so a key must not change or be shared by two fields.
     */
    public static final String KEY_TEXT = "0";
    public static final String KEY_TEXT_ALIGNMENT = "1";
    public static final String KEY_MULTI_ROW_ALIGNMENT = "2";
    public static final String KEY_BITMAP = "3";
    public static final String KEY_LINE = "4";
    public static final String KEY_LINE_TYPE = "5";
    public static final String KEY_LINE_ANCHOR = "6";
    public static final String KEY_POSITION = "7";
    public static final String KEY_POSITION_ANCHOR = "8";
    public static final String KEY_TEXT_SIZE_TYPE = "9";
    public static final String KEY_TEXT_SIZE = "a";
    public static final String KEY_SIZE = "b";
    public static final String KEY_BITMAP_HEIGHT = "c";
    public static final String KEY_WINDOW_COLOR = "d";
    public static final String KEY_WINDOW_COLOR_SET = "e";
    public static final String KEY_VERTICAL_TYPE = "f";
    public static final String KEY_SHEAR_DEGREES = "g";

    /**
     * -Float.MAX_VALUE is the most negative finite float and Integer.MIN_VALUE the smallest int. A
     * field holding either one counts as not given.
     */
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    /**
     * EMPTY holds only the builder defaults: empty text, null alignments and bitmap, every
     * dimension and type unset, a black window colour not marked as set, and zero shear.
     */
    public static final Caption EMPTY = new Builder().build();
    public static final BundleStorable.Creator CREATOR = new CaptionBundleCreator(0);

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float textSize;
    public final int textSizeType;
    public final float size;
    public final float bitmapHeight;
    public final int windowColor;
    public final boolean windowColorSet;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * The constructor is private, so callers must go through Builder. It copies the text and
     * bitmap references as they are.
     */
    private Caption(Builder builder) {
        text = builder.text;
        textAlignment = builder.textAlignment;
        multiRowAlignment = builder.multiRowAlignment;
        bitmap = builder.bitmap;
        line = builder.line;
        lineType = builder.lineType;
        lineAnchor = builder.lineAnchor;
        position = builder.position;
        positionAnchor = builder.positionAnchor;
        textSize = builder.textSize;
        textSizeType = builder.textSizeType;
        size = builder.size;
        bitmapHeight = builder.bitmapHeight;
        windowColor = builder.windowColor;
        windowColorSet = builder.windowColorSet;
        verticalType = builder.verticalType;
        shearDegrees = builder.shearDegrees;
    }

    public static final class Builder {
        /**
         * Text defaults to the empty string rather than null, so a caption built without text
         * still has non-null text.
         */
        public CharSequence text = "";
        public Layout.Alignment textAlignment;
        public Layout.Alignment multiRowAlignment;
        public Bitmap bitmap;
        public float line = DIMEN_UNSET;
        public int lineType = TYPE_UNSET;
        public int lineAnchor = TYPE_UNSET;
        public float position = DIMEN_UNSET;
        public int positionAnchor = TYPE_UNSET;
        public float textSize = DIMEN_UNSET;
        public int textSizeType = TYPE_UNSET;
        public float size = DIMEN_UNSET;
        public float bitmapHeight = DIMEN_UNSET;
        /**
         * The colour defaults to black, and windowColorSet stays false until a caller sets it. The
         * flag therefore records whether a colour was given, apart from the colour value itself.
         */
        public int windowColor = Color.BLACK;
        public boolean windowColorSet;
        public int verticalType = TYPE_UNSET;
        /**
         * Shear defaults to 0 rather than the unset sentinel, so no shear is a plain value.
         */
        public float shearDegrees;

        public Caption build() {
            return new Caption(this);
        }
    }
}
