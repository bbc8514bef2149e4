/*
 * Holds an immutable width and height pair, with four shared preset sizes for common ad slot
 * shapes.
 */
package app.ads2;

public final class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize SKYSCRAPER = new AdSize(160, 600);

    /**
     * Neither dimension is checked, so zero or negative values are stored as given.
     */
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
