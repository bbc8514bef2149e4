/*
 * Runnable that, when run, wraps the stored placement in a new PlacementEvent and hands it to the
 * owner's dispatchEvent.
 */
package ui.actions;

import events.PlacementEvent;

public final class EventDispatchTask implements Runnable {
  public final WebAdPresenter owner;
  public final String placement;

  public EventDispatchTask(WebAdPresenter owner, String placement) {
    this.owner = owner;
    this.placement = placement;
  }

  @Override
  public void run() {
    PlacementEvent event = new PlacementEvent(placement);
    owner.dispatchEvent(event);
  }
}
