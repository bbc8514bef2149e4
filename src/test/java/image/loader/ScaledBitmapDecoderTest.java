package image.loader;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.widget.ImageView.ScaleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScaledBitmapDecoderTest {
    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private static Bitmap decode(byte[] png, int width, int height, ScaleType scaleType) {
        return new ScaledBitmapDecoder(width, height, scaleType, Bitmap.Config.ARGB_8888, 0, 0).decode(png);
    }

    @Test
    public void decodesNearTheTargetSizeKeepingTheAspectRatio() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();

        assertEquals("300x150", size(decode(png, 300, 0, ScaleType.CENTER_INSIDE)));
        assertEquals("200x100", size(decode(png, 0, 100, ScaleType.CENTER_INSIDE)));
        assertEquals("300x150", size(decode(png, 300, 300, ScaleType.CENTER_INSIDE)));
        assertEquals("600x300", size(decode(png, 300, 300, ScaleType.CENTER_CROP)));
        assertEquals("300x300", size(decode(png, 300, 300, ScaleType.FIT_XY)));
        assertEquals("1000x500", size(decode(png, 0, 0, ScaleType.CENTER_INSIDE)));
        // max sizes shrink further by a power of two: 1000x500 against 200x200 samples by 2
        assertEquals("500x250", size(new ScaledBitmapDecoder(900, 450, ScaleType.CENTER_INSIDE,
                Bitmap.Config.ARGB_8888, 200, 200).decode(png)));
    }

    @Test
    public void capsTheTargetAt3840PixelsPerSide() {
        ScaledBitmapDecoder both = new ScaledBitmapDecoder(7680, 4800, ScaleType.CENTER_INSIDE, null, 0, 0);
        assertEquals(3840, both.targetWidth);
        assertEquals(2400, both.targetHeight);
        ScaledBitmapDecoder tall = new ScaledBitmapDecoder(1000, 7680, ScaleType.CENTER_INSIDE, null, 0, 0);
        assertEquals(500, tall.targetWidth);
        assertEquals(3840, tall.targetHeight);
        ScaledBitmapDecoder small = new ScaledBitmapDecoder(3840, 100, ScaleType.CENTER_INSIDE, null, 0, 0);
        assertEquals(3840, small.targetWidth);
        assertEquals(100, small.targetHeight);
    }
}
