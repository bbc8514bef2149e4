/*
 * Immutable pair of an int and a flag; the shared enabled and disabled instances hold 1 and 0, and
 * both have flag true.
 */
package app.ads2;

public final class Toggle {
    public static final Toggle enabled = new Toggle(1, true);
    public static final Toggle disabled = new Toggle(0, true);
    public final int value;
    public final boolean flag;

    public Toggle(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
