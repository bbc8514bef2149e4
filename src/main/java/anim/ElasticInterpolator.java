package anim;

import android.view.animation.Interpolator;

public final class ElasticInterpolator implements Interpolator {

    private double mAmplitude;
    private double mFrequency;

    public ElasticInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * At input 0, decay is -1 and the cosine is 1, so the curve starts at 0.
     */
    @Override
    public float getInterpolation(float input) {
        // Exponentially decaying cosine that settles at 1.
        double decay = -1 * Math.pow(Math.E, -input / mAmplitude);
        double oscillation = Math.cos(mFrequency * input);
        return (float) (decay * oscillation + 1);
    }

}
