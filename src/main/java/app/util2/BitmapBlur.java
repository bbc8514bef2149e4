/*
 * Returns a blurred copy of a bitmap made with RenderScript's intrinsic blur, or null when the
 * RenderScript context cannot be created or any step throws. The input is first shrunk to a fifth
 * of each side, so the result is smaller than the input and each pixel of radius spreads over more
 * of the picture.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.RequiresApi;

public final class BitmapBlur {
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
    RenderScript rs = null;
    try {
      //缩小。
      int width = Math.round(bitmap.getWidth() * 0.2f);
      int height = Math.round(bitmap.getHeight() * 0.2f);
      // Filtering is off, so scaling is nearest-neighbour: 1000×500 becomes 200×100. A side under
      // 3 pixels rounds to 0, createScaledBitmap throws, and the catch returns null.
      bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
      // result has the scaled size and is the target that tmpOut reads from and writes back into.
      Bitmap result = Bitmap.createBitmap(bitmap);
      rs = RenderScript.create(context);
      if (rs == null) {
        return null;
      }
      ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
      Allocation tmpOut = Allocation.createFromBitmap(rs, result);
      //Set the radius of the blur
      blurScript.setRadius(radius);
      blurScript.setInput(tmpIn);
      blurScript.forEach(tmpOut);
      tmpOut.copyTo(result);
      return result;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      return null;
    } finally {
      // Destroying the context also releases the script and allocations made with it.
      if (rs != null) {
        rs.destroy();
      }
    }
  }
}
