package events;

/**
 * An event for one ad placement.
 */
public final class PlacementEvent {
    /**
     * The placement is kept as given and not checked.
     */
    public final String placement;

    public PlacementEvent(String placement) {
        this.placement = placement;
    }
}
