/*
 * Decodes image bytes into a Bitmap sized for a target width and height under a scale type. The
 * constructor clamps the target so its longer side is at most 3840 px. With a target, decode reads
 * only the image bounds first, derives each axis with computeTargetDimension, decodes with a
 * power-of-two subsample and then scales down any remaining excess. Without a target it decodes at
 * full size in the configured format. In both cases a result over the byte limit is halved.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

public final class ScaledBitmapDecoder {

   public static final ImageView.ScaleType DEFAULT_SCALE_TYPE;
   public static final Bitmap.Config DEFAULT_CONFIG;
   public final Bitmap.Config config;
   public int targetWidth;
   public int targetHeight;
   public final ImageView.ScaleType scaleType;
   public final int maxWidth;
   public final int maxHeight;

   /**
    * Returns the output size for one axis from the requested sizes of this axis and the other, and
    * the source sizes in the same order. Example with a 2000×1000 source and a 400×400 request:
    * CENTER_CROP gives 800×400, which covers the request, while the other non-FIT_XY types give
    * 400×200, which fits inside it.
    */
   public static int computeTargetDimension(int requested, int requestedOther, int actual, int actualOther, ScaleType scaleType) {
      if (requested == 0 && requestedOther == 0) {
         return actual;
      } else {
         if (scaleType == ScaleType.FIT_XY) {
            if (requested == 0) {
               return actual;
            }

            actual = requested;
         } else if (requested == 0) {
            // Only the other axis is requested, so this axis follows the source aspect ratio: a
            // 2000×1000 source asked for height 500 gets width 2000 × 500 / 1000 = 1000.
            actual = (int)(actual * ((double)requestedOther / actualOther));
         } else if (requestedOther != 0) {
            double ratio = (double)actualOther / actual;
            if ((scaleType == ScaleType.CENTER_CROP ? requested * ratio < requestedOther : requested * ratio > requestedOther)) {
               return (int)(requestedOther / ratio);
            }

            return requested;
         } else {
            // Only this side is requested: it takes the requested size and the other side follows.
            actual = requested;
         }

         return actual;
      }
   }

   public final Bitmap decode( byte[] data) {
      Options options = new Options();
      Bitmap bitmap;
      if (this.targetWidth != 0 || this.targetHeight != 0) {
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeByteArray(data, 0, data.length, options);
         int outWidth = options.outWidth;
         int outHeight = options.outHeight;
         int width = computeTargetDimension(this.targetWidth, this.targetHeight, outWidth, outHeight, this.scaleType);
         int height = computeTargetDimension(this.targetHeight, this.targetWidth, outHeight, outWidth, this.scaleType);
         options.inJustDecodeBounds = false;
         // The axis that shrinks least sets the ratio, so subsampling never drops below the target
         // on either side; a 4000×3000 source for 1000×750 gives ratio 4 and inSampleSize 4.
         double ratio = Math.min((double)outWidth / width, (double)outHeight / height);
         float sampleSize;
         if (this.maxWidth > 0 && this.maxHeight > 0) {
            double longerRatio = (double)Math.max(outWidth, outHeight) / Math.max(this.maxWidth, this.maxHeight);
            double shorterRatio = (double)Math.min(outWidth, outHeight) / Math.min(this.maxWidth, this.maxHeight);
            // The longer source side is compared with the longer bound and the shorter side with
            // the shorter bound; the smaller of those two ratios replaces the target ratio only
            // when it is larger.
            ratio = Math.max(ratio, Math.min(longerRatio, shorterRatio));
         }

         // Largest power of two not above the ratio
         for(sampleSize = 1.0F; 2.0F * sampleSize <= ratio; sampleSize *= 2.0F) {
            ;
         }

         options.inSampleSize = (int)sampleSize;
         bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
         // Subsampling only reaches powers of two, so a ratio of 3 decodes at half size and this
         // exact scale does the rest; the decoded bitmap is recycled only when a new one came
         // back.
         if (bitmap != null && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (scaled != bitmap) {
               bitmap.recycle();
            }

            bitmap = scaled;
         }
      } else {
         options.inPreferredConfig = this.config;
         bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
      }

      // Halve bitmaps larger than 100 MiB
      if (bitmap != null && bitmap.getByteCount() > 104857600) {
         int halfWidth = bitmap.getWidth() / 2;
         int halfHeight = bitmap.getHeight() / 2;
         // createScaledBitmap rejects a zero size, so a bitmap that is one pixel wide or tall is
         // returned unchanged.
         if (halfWidth > 0 && halfHeight > 0) {
            Bitmap halved = Bitmap.createScaledBitmap(bitmap, halfWidth, halfHeight, true);
            if (halved != bitmap) {
               bitmap.recycle();
            }

            return halved;
         }
      }

      return bitmap;
   }

   public ScaledBitmapDecoder(int targetWidth, int targetHeight, ScaleType scaleType, Config config, int maxWidth, int maxHeight) {
      super();
      this.config = config;
      this.targetWidth = targetWidth;
      this.targetHeight = targetHeight;
      this.scaleType = scaleType;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      // Keep the longer side at most 3840 px, preserving the aspect ratio
      if (this.targetWidth > 3840 && this.targetHeight > 3840) {
         if (this.targetWidth > this.targetHeight) {
            // Height is rescaled before width is overwritten because the calculation needs the old
            // width: 5000×2500 becomes 3840×1920.
            this.targetHeight = this.targetHeight * 3840 / this.targetWidth;
            this.targetWidth = 3840;
         } else {
            this.targetWidth = this.targetWidth * 3840 / this.targetHeight;
            this.targetHeight = 3840;
         }
      } else if (this.targetWidth > 3840) {
         this.targetHeight = this.targetHeight * 3840 / this.targetWidth;
         this.targetWidth = 3840;
      } else {
         if (this.targetHeight <= 3840) {
            return;
         }

         this.targetWidth = this.targetWidth * 3840 / this.targetHeight;
         this.targetHeight = 3840;
      }

   }

   static {
      DEFAULT_SCALE_TYPE = ScaleType.CENTER_INSIDE;
      DEFAULT_CONFIG = Config.ARGB_4444;
   }
}
