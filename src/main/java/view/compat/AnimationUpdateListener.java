/*
 * Callback interface that receives the animated View on each animation update.
 */
package view.compat;

import android.view.View;

import androidx.annotation.NonNull;

public interface AnimationUpdateListener
{
    void onAnimationUpdate(@NonNull View view);
}
