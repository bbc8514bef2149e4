package app.cache2;

import android.content.Context;

import settings.Queue;

import core.Services;

import tables.TableNames;

/**
 * Cache bound to the alt table, stamping priority 2 and event type 3 on entries.
 */
public final class AltCache extends SqlCache
{
  public AltCache(Context context, Queue configuration)
  {
    super(context, configuration);
  }
  
  @Override
  public final String getTableName()
  {
    TableNames tables = Services.get().tables;
    // Yields null when no table registry is available.
    return tables != null ? tables.altTable() : null;
  }
  
  @Override
  public final byte getPriority()
  {
    return 2;
  }
  
  @Override
  public final byte getEventType()
  {
    return 3;
  }
}
