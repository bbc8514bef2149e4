package app.eventqueue;

/**
 * Passed to EventUploader.process; it declares no methods of its own.
 */
public interface Callback
{
}
