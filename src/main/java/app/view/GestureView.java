/*
 * Presenter for an OverlayView that also receives touch events and can switch gestures on or off.
 */
package app.view;

import android.view.MotionEvent;

public abstract interface GestureView
  extends Presenter<OverlayView>
{
  public abstract void onTouch(MotionEvent event);
  
  public abstract void setGestureEnabled(boolean enabled);
}
