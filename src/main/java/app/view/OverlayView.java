/*
 * Page view paired with a GestureView presenter, adding visibility control and hiding of the
 * overlay.
 */
package app.view;

public abstract interface OverlayView
  extends PageView<GestureView>
{
  public abstract void setVisibility(boolean visible);
  
  public abstract void hideOverlay();
}
