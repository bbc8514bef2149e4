/*
 * An ImageView that shows a drawable and keeps it pulsing with one animator built on the first
 * setViewAnimation call; later calls only swap the picture.
 */
package com.mitarix.wukonggame.Views;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the chosen live reaction and keeps it pulsing. The screen pauses the animator when the
 * reaction is turned off and resumes it from pausedPlayTime.
 */
public class AnimationObject extends ImageView {
    public ValueAnimator animator;
    public long pausedPlayTime;

    public AnimationObject(Context context) {
        super(context);
    }

    public AnimationObject(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setViewAnimation(int drawable) {
        setImageResource(drawable);
        // Built only once, so a later call does not start a second animator on top of the first.
        if (animator == null) {
            // Each pulse grows the view to 1.3 times its size while fading it to 0.6 alpha.
            ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.6f));
            pulse.setDuration(600);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            // Reversing at 600 ms each way makes one grow-and-shrink cycle last 1200 ms.
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            animator = pulse;
            pulse.start();
        }
    }
}
