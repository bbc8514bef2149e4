package layout;

/**
 * The parent being measured: its size and, per axis (0 horizontal, 1 vertical), how its dimension
 * behaves (2 wraps its content).
 */
public class Measurer {
    public final int[] dimensionBehaviors = new int[2];
    public int width;
    public int height;

    /**
     * Getters read the fields directly; nothing is measured here.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
