/*
 * Checks small graphics and text helpers under Robolectric: MD5 hex formatting, the size of a
 * blurred bitmap, dp and px conversion at a fixed density, and where several interpolators land at
 * the ends of their input range. The tests do not depend on each other, except that the density
 * test writes the shared application context holder, which later null-context calls read.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.animation.Interpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anim.ElasticInterpolator;
import app.animation.PathInterpolators;
import app.animation2.PiecewiseInterpolator;
import app.chat.OscillatingInterpolator;
import app.util3.AppContextHolder;
import app.util3.Md5Util;

@RunWith(RobolectricTestRunner.class)
public class GraphicsUtilsTest {
    @Test
    public void md5IsUpperCaseHexAndEmptyForNoText() {
        // Expects 32 upper-case hex digits; empty text and null both give an empty string, not a
        // digest.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.md5("abc"));
        assertEquals("", Md5Util.md5(""));
        assertEquals("", Md5Util.md5(null));
    }

    @Test
    public void blurScalesTheBitmapToAFifth() {
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The result is a fifth of the input in each dimension: 100 / 5 = 20 wide and 50 / 5 = 10
        // high.
        Bitmap blurred = BitmapBlur.blurBitmap(RuntimeEnvironment.getApplication(), bitmap, 5);
        assertEquals(20, blurred.getWidth());
        assertEquals(10, blurred.getHeight());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpAndPxConvertWithTheDensityRoundingHalfUp() {
        Context context = RuntimeEnvironment.getApplication();
        // xhdpi is density 2, so 10 dp is 20 px; 29 px is 14.5 dp, which rounds half up to 15.
        assertEquals(20f, DensityUtils.dpToPx(context, 10), 0f);
        assertEquals(15, DensityUtils.pxToDp(context, 29));
        // The null-context call below uses this holder, so the holder must be set before it.
        AppContextHolder.appContext = context;
        assertEquals(20f, DensityUtils.dpToPx(null, 10), 0f);
    }

    @Test
    public void interpolatorsStartAndEndWhereTheirCurvesSay() {
        Interpolator elastic = new ElasticInterpolator(0.2, 20);
        assertEquals(0f, elastic.getInterpolation(0f), 1e-6f);
        // The elastic curve starts exactly at 0 but only has to come within 0.01 of 1 at the end.
        assertEquals(1f, elastic.getInterpolation(1f), 0.01f);
        Interpolator oscillating = new OscillatingInterpolator();
        // This curve begins and ends at 1, not 0.
        assertEquals(1f, oscillating.getInterpolation(0f), 1e-6f);
        assertEquals(1f, oscillating.getInterpolation(1f), 1e-6f);
        // The cubic's endpoints are (0,0) and (1,1), so its ends are checked to within 1e-3.
        Interpolator path = PathInterpolators.createCubic(0.4f, 0f, 0.2f, 1f);
        assertEquals(0f, path.getInterpolation(0f), 1e-3f);
        assertEquals(1f, path.getInterpolation(1f), 1e-3f);
        // Samples 0, 0.5, 1 over two steps: 0.25 lies halfway through the first.
        Interpolator table = new PiecewiseInterpolator(new float[]{0f, 0.5f, 1f}) {
        };
        assertEquals(0.25f, table.getInterpolation(0.25f), 1e-6f);
        // 0.75 lies halfway through the second step, from 0.5 to 1.
        assertEquals(0.75f, table.getInterpolation(0.75f), 1e-6f);
        // Inputs outside 0..1 are clamped: 2 gives the last sample and -1 gives the first.
        assertEquals(1f, table.getInterpolation(2f), 0f);
        assertEquals(0f, table.getInterpolation(-1f), 0f);
    }
}
