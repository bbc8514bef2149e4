/*
 * Holds the paints and colours for drawing a shadow in one base colour at three alpha levels. It
 * also holds shared colour and stop arrays sized for three-stop and four-stop gradients.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] startColors = new int[3];
    public static final float[] gradientStops3 = {0.0f, 0.5f, 1.0f};
    public static final int[] endColors = new int[4];
    public static final float[] gradientStops4 = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path shadowPath = new Path();
    public final Paint transparentPaint;
    @NonNull public final Paint shadowPaint;
    @NonNull public final Paint blurPaint;
    @NonNull public final Paint blurPaintCopy;
    public int keyShadowColor;
    public int spotColor;
    public int ambientColor;

    public ShadowPainter() {
        transparentPaint = new Paint();
        shadowPaint = new Paint();
        // This runs before blurPaint exists, which works because setShadowColor only touches
        // shadowPaint, created just above.
        setShadowColor(Color.BLACK);
        transparentPaint.setColor(Color.TRANSPARENT);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy is taken after the fill style is set, so both paints start the same but can be
        // changed separately.
        blurPaintCopy = new Paint(blurPaint);
    }

    /**
     * Keeps the RGB of color and replaces only the alpha: 68 for spot, 20 for key and 0 for
     * ambient. For black, spot becomes 0x44000000. Only the spot colour is given to shadowPaint.
     */
    public final void setShadowColor(int color) {
        this.spotColor = ColorUtils.setAlphaComponent(color, 68);
        this.keyShadowColor = ColorUtils.setAlphaComponent(color, 20);
        this.ambientColor = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.spotColor);
    }
}
