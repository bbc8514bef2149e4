package app.stream;

import okio.Sink;

/**
 * Sink wrapper whose cancel only sets the shared flag on handler.
 */
public final class CancelOnClose extends WrappedSink
{
  public final CancelState handler;
  
  public CancelOnClose(CancelState handler, Sink sink)
  {
    super(sink);
    this.handler = handler;
  }
  
  @Override
  public final void cancel()
  {
    handler.cancelled = true;
  }
}
