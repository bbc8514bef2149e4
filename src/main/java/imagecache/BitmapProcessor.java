package imagecache;

import android.graphics.Bitmap;

/**
 * Single hook that takes a Bitmap and returns a processed one.
 */
public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
