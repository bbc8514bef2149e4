package app.stream;

import diskcache.DiskCache;

import ff.DA;
import ff.PA;
import ff.QZ;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import streamutil.Streams;

/**
 * Source that copies every byte it reads into buffer, closing it at end of stream or aborting the
 * pending write on a read error.
 */
public final class CallbackSource implements PA
{
  public final ff.Yo source;
  public final Token onClose;
  public final ff.vB buffer;
  public boolean closed;
  
  public CallbackSource(ff.Yo source, DiskCache.PendingWrite ontoken, DA sink)
  {
    this.source = source;
    this.onClose = ontoken;
    this.buffer = sink;
  }
  
  @Override
  public final QZ timeout()
  {
    return source.timeout();
  }
  
  @Override
  public final long private_(ff.id_2 sink, long byteCount) throws IOException
  {
    // Reads at most 8192 bytes per call; byteCount is not used.
    long toRead = 8192L;
    long read;
    try
    {
      read = source.private_(sink, toRead);
    }
    catch(IOException e)
    {
      if(!closed)
      {
        // closed guards so abort or close of the write side happens at most once.
        closed = true;
        ((DiskCache.PendingWrite)onClose).abort();
      }
      throw e;
    }
    ff.vB sink2 = buffer;
    if(read == -1L)
    {
      if(!closed)
      {
        closed = true;
        sink2.close();
      }
      return -1L;
    }
    ff.id_2 buffer2 = sink2.buffer();
    // The bytes just read sit at the end of sink, so the copy starts read bytes before its current
    // size.
    long oldOffset = sink.else_ - read;
    sink.const_(buffer2, oldOffset, read);
    sink2.emitCompleteSegments();
    return read;
  }
  
  @Override
  public final void close() throws IOException
  {
    if(!closed)
    {
      // If the rest cannot be drained, the partial write is aborted instead of committed.
      if(!Streams.discard(this, TimeUnit.MILLISECONDS))
      {
        closed = true;
        ((DiskCache.PendingWrite)onClose).abort();
      }
    }
    source.close();
  }
}
