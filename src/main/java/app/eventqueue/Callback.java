package app.eventqueue;

/**
 * Passed to Stats.process; it declares no methods of its own.
 */
public interface Callback
{
}
