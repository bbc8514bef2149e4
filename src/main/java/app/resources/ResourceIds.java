/*
 * Declares only an empty nested class, Sentinel, which has no members.
 */
package app.resources;

public final class ResourceIds {

    public static final class Sentinel {
    }
}
