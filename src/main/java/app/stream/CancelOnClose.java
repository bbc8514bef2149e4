package app.stream;

import okio.Sink;

/**
 * Sink wrapper whose cancel only sets the shared flag on state.
 */
public final class CancelOnClose extends WrappedSink
{
  public final CancelState state;
  
  public CancelOnClose(CancelState state, Sink sink)
  {
    super(sink);
    this.state = state;
  }
  
  @Override
  public final void cancel()
  {
    state.cancelled = true;
  }
}
