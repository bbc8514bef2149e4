/*
 * Declares an empty final class with no fields, methods or declared constructor.
 */
package bundle;

public final class HolderGG {}
