/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package media;

public final class Unused {
}
