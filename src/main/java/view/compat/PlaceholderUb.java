/*
 * Declares an empty final class with no fields or methods.
 */
package view.compat;

public final class PlaceholderUb {
}
