/*
 * Pairs a fixed min and max with a label that can be set later.
 */
package config;

public final class Bounds {
    public String label;
    public final int min, max;

    public Bounds(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
