/*
 * Holds one shared int constant, DEFAULT_FLAG, equal to zero.
 */
package app.core;

public final class Constants {
    public static final int DEFAULT_FLAG = 0;
}
