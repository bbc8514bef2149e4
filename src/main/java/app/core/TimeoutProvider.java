/*
 * Supplies a time-out value that callers read through getTimeout on demand.
 */
package app.core;

public interface TimeoutProvider {
    /**
     * In milliseconds.
     */
    long getTimeout();
}
