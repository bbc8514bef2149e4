/*
 * Declares an empty final class with no fields, methods or declared constructor.
 */
package ui;

public final class HolderKZ {}
