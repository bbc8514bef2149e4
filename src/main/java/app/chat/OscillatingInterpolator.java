/*
 * Maps animation progress to a damped oscillation that starts at 1, dips below it and settles back
 * to 1.
 */
package app.chat;

import android.view.animation.Interpolator;

public final class OscillatingInterpolator implements Interpolator {
   public final double damping;
   public final double frequency;

   // Damped sine: 1 - e^(-t / damping) * sin(frequency * t)
   @Override
   public final float getInterpolation(float input) {
      // With the defaults, input 0.05 gives about 1 − 0.368 × 0.682 ≈ 0.75, and input 0.2 gives
      // about 0.997.
      double exponent = -((double)input) / this.damping;
      return (float)(1.0D + -1.0D * Math.pow(Math.E, exponent) * Math.sin(this.frequency * (double)input));
   }

   public OscillatingInterpolator() {
      this.damping = 0.05;
      this.frequency = 15.0;
   }
}
