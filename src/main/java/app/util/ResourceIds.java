/*
 * Holds two fixed integer arrays of resource identifiers: one has two entries and the other has
 * seven.
 */
package app.util;

public final class ResourceIds {
    public static final int[] themeAttrs = new int[]{2130969287, 2130969768};
    public static final int[] styleableAttrs = new int[]{
            16842931,
            2130969303,
            2130969304,
            2130969305,
            2130969354,
            2130969364,
            2130969365
    };
}
