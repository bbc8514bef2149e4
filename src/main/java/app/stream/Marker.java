/*
 * Empty marker interface with no members for implementers to provide.
 */
package app.stream;

public abstract interface Marker
{
}
