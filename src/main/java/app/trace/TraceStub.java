/*
 * Declares an empty final class that has no members and no behavior.
 */
package app.trace;

public final class TraceStub {
}
