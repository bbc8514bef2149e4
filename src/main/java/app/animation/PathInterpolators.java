/*
 * Static factories that wrap the PathInterpolator constructors, so each call returns a new
 * interpolator built from two control points, one control point or a Path; the class requires API
 * level 21.
 */
package app.animation;

import android.graphics.Path;
import android.view.animation.PathInterpolator;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class PathInterpolators {
    public static PathInterpolator createCubic(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

    public static PathInterpolator createFromPath(Path path) {
        return new PathInterpolator(path);
    }

    /**
     * Builds a quadratic Bezier curve that uses one control point, while createCubic uses two;
     * both curves run from (0,0) to (1,1).
     */
    public static PathInterpolator createQuad(float controlX, float controlY) {
        return new PathInterpolator(controlX, controlY);
    }
}
