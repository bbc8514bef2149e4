package app.cache2;

import android.content.Context;

import config.CacheConfig;

import core.Services;

import tables.TableNames;

/**
 * Cache bound to the main table, stamping value type 1 and storage type 0 on entries.
 */
public final class MainCache extends TableCache
{
  public MainCache(Context context, CacheConfig configuration)
  {
    super(context, configuration);
  }
  
  @Override
  public final String getTableName()
  {
    TableNames dynamicTable = Services.get().tables;
    // Yields null when no table registry is available.
    return dynamicTable != null ? dynamicTable.mainTable() : null;
  }
  
  @Override
  public final byte getValueType()
  {
    return 1;
  }
  
  @Override
  public final byte getStorageType()
  {
    return 0;
  }
}
