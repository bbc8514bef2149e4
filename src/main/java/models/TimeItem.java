package models;

/**
 * One row of the time list, e.g. "10 second".
 */
public final class TimeItem {
    /**
     * The label is kept as shown, like "10 second"; nothing parses it.
     */
    public final String name;

    public TimeItem(String name) {
        this.name = name;
    }
}
