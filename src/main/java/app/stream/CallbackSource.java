/*
 * Tees a stream into a disk cache entry: each successful read goes to the caller and the same
 * bytes are appended to cacheSink. The closed flag makes sure the cache write is finished once,
 * either by closing cacheSink at end of stream or by aborting pendingWrite on a read error or an
 * early close.
 */
package app.stream;

import diskcache.DiskCache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import streamutil.Streams;

/**
 * Source that copies every byte it reads into cacheSink, closing it at end of stream or aborting the
 * pending write on a read error.
 */
public final class CallbackSource implements Source
{
  public final BufferedSource source;
  public final DiskCache.PendingWrite pendingWrite;
  public final BufferedSink cacheSink;
  public boolean closed;
  
  public CallbackSource(BufferedSource source, DiskCache.PendingWrite pendingWrite, BufferedSink cacheSink)
  {
    this.source = source;
    this.pendingWrite = pendingWrite;
    this.cacheSink = cacheSink;
  }
  
  @Override
  public final Timeout timeout()
  {
    return source.timeout();
  }
  
  @Override
  public final long read(Buffer sink, long byteCount) throws IOException
  {
    long read;
    try
    {
      read = source.read(sink, byteCount);
    }
    catch(IOException e)
    {
      if(!closed)
      {
        closed = true;
        pendingWrite.abort();
      }
      throw e;
    }
    if(read == -1L)
    {
      if(!closed)
      {
        closed = true;
        cacheSink.close();
      }
      return -1L;
    }
    Buffer cacheBuffer = cacheSink.buffer();
    // The bytes just read are the last read bytes of sink, e.g. 10 bytes already buffered plus 4
    // read gives size 14 and offset 10.
    long oldOffset = sink.size() - read;
    sink.copyTo(cacheBuffer, oldOffset, read);
    // Pushes only full segments on to the cache, leaving partial data buffered.
    cacheSink.emitCompleteSegments();
    return read;
  }
  
  @Override
  public final void close() throws IOException
  {
    if(!closed)
    {
      // Closing before end of stream first tries to drain the rest through read, which completes
      // the cache entry; if that fails the partial entry is aborted.
      if(!Streams.discard(this, TimeUnit.MILLISECONDS))
      {
        closed = true;
        pendingWrite.abort();
      }
    }
    source.close();
  }
}
