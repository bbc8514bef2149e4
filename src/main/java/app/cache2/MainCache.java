package app.cache2;

import android.content.Context;

import settings.Queue;

import core.Services;

import tables.TableNames;

/**
 * Cache bound to the main table, stamping priority 1 and event type 0 on entries.
 */
public final class MainCache extends SqlCache
{
  public MainCache(Context context, Queue configuration)
  {
    super(context, configuration);
  }
  
  @Override
  public final String getTableName()
  {
    TableNames tables = Services.get().tables;
    // Yields null when no table registry is available.
    return tables != null ? tables.mainTable() : null;
  }
  
  @Override
  public final byte getPriority()
  {
    return 1;
  }
  
  @Override
  public final byte getEventType()
  {
    return 0;
  }
}
