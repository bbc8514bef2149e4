package model;

/**
 * The hero the screens show: for now only the name.
 */
public final class HeroItem {
    /**
     * The constructor does not check the name, so it may be null.
     */
    public final String name;

    public HeroItem(String name) {
        this.name = name;
    }
}
