/*
 * Declares an empty final class that implements Marker and adds no members.
 */
package app.ads2;

public final class JsonBridge implements Marker {
}
