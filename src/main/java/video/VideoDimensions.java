package video;

import media.BundleStorable;

/**
 * A video's width and height in pixels, its rotation still to apply and its pixel ratio.
 */
public final class VideoDimensions implements BundleStorable {
    /**
     * These keys name the Bundle fields. Changing one stops values written under the old key from
     * being read back.
     */
    public static final String KEY_WIDTH = "0";
    public static final String KEY_HEIGHT = "1";
    public static final String KEY_ROTATION_DEGREES = "2";
    public static final String KEY_PIXEL_RATIO = "3";

    public final int width;
    public final int height;
    /**
     * Not yet applied to width and height. A 1920x1080 video with 90 degrees is shown as
     * 1080x1920.
     */
    public final int rotationDegrees;
    public final float pixelRatio;

    public VideoDimensions(int width, int height, int rotationDegrees, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelRatio = pixelRatio;
    }
}
