/*
 * Maps an animation fraction onto evenly spaced samples in values and blends the two samples
 * around it; inputs at or past 0 or 1 return exactly 0 or 1, not the end samples.
 */
package app.animation2;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        float progress;
        if (input >= 1.0f) {
            progress = 1.0f;
        } else if (input <= 0.0f) {
            progress = 0.0f;
        } else {
            float[] samples = this.values;
            // With 5 samples and input 0.6, index is (int)(4*0.6)=2 and quotient is
            // (0.6-0.5)/0.25=0.4; the min keeps index+1 inside the array.
            int index = Math.min((int) ((samples.length - 1) * input), samples.length - 2);
            float stepWidth = this.step;
            // fraction of the way through the current segment
            float quotient = (input - (index * stepWidth)) / stepWidth;
            progress = mathutil.MathUtil.lerp(samples[index + 1], samples[index], quotient, samples[index]);
        }
        return progress;
    }
}
