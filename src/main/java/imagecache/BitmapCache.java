package imagecache;

import android.graphics.Bitmap;

/**
 * Cache for String keys and Bitmap values; adds no methods.
 */
public interface BitmapCache extends Cache<String, Bitmap> {
}
