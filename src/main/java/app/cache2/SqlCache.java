/*
 * Stores events as rows of id, value and an encrypt flag in the SQL table named by getTableName,
 * and turns rows back into Event objects. loadRows reads up to a row limit, decrypts flagged
 * values, and stamps each event with getPriority and getEventType, which subclasses override along
 * with the table. Rows whose value is empty or not JSON are gathered in the shared pendingIds list
 * and deleted through deleteIds after the cursor closes. Both delete methods build their WHERE
 * clause with buildInClause and then pass the same ids to removeSentEvents.
 */
package app.cache2;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.eventqueue.Manager;
import app.events.Event;
import app.util2.HostConfig;

import core.Services;

import database.Db;

import org.json.JSONException;
import org.json.JSONObject;

import payload.Payload;

import storage.Limits;

import settings.Queue;

import text.StringUtils;

import util.logging.CollectionUtils;
import util.logging.Flusher;
import util.logging.LogReporter;

public class SqlCache extends CacheStore
{
  public SqlCache(Context context, Queue config)
  {
    super(context);
    // A null config is replaced by new Queue(1), so the later null checks on config only fail if
    // the public field is reassigned.
    this.config = config;
    if(config == null)
      this.config = new Queue(1);
  }
  
  public final void deleteIds(ArrayList<String> ids)
  {
    getTableName();
    ids.size();
    LogReporter.reportLogName();
    // The ids become one or more quoted IN groups, and the deleted count is added to the
    // deleted-events statistic before removeSentEvents drops the same ids.
    String sql = "DELETE FROM " + getTableName() + " WHERE " + buildInClause(ids);
    Db.exec(context, sql);
    CollectionUtils.addToCounter(Manager.stats.deletedEvents, ids.size());
    removeSentEvents(ids);
  }
  
  public final AbstractList loadBatch()
  {
    if(config == null)
      return new ArrayList();
    // Asks for a batch of 100, which Limits.rowLimit turns into the actual row limit.
    return loadRows(100);
  }
  
  /**
   * Holds the ids of unusable rows found by loadRows; it is cleared before each load and again
   * after those rows are deleted.
   */
  public final ArrayList pendingIds = new ArrayList();
  
  public final LinkedList loadRows(int batch)
  {
    long count = Limits.rowLimit(batch, context);
    String limit = null;
    // Only a positive count adds a clause, newest _id first, e.g. a count of 50 gives "_id DESC
    // limit 50"; otherwise null is passed to the query.
    if(count > 0L && !TextUtils.isEmpty("_id"))
      limit = StringUtils.concat("_id DESC limit ", count);
    LinkedList entries = new LinkedList();
    pendingIds.clear();
    Cursor cursor = Db.query(context, getTableName(), new String[]{"id", "value", "encrypt"}, limit);
    if(cursor != null)
    {
      try
      {
        while(cursor.moveToNext())
        {
          String id = null;
          try
          {
            id = cursor.getString(cursor.getColumnIndex("id"));
            String value = cursor.getString(cursor.getColumnIndex("value"));
            // Only an encrypt value of exactly 1 triggers decryption through the shared cipher,
            // and the decrypted text then goes through the same empty and JSON checks.
            boolean encrypted = cursor.getInt(cursor.getColumnIndex("encrypt")) == 1;
            if(encrypted)
              value = Services.get().cipher.a(value);
            // rows without a value are collected and deleted once the cursor is closed
            if(TextUtils.isEmpty(value))
            {
              pendingIds.add(id);
              continue;
            }
            JSONObject json = new JSONObject(value);
            Event entry = new Event(id, json);
            // Priority and type come from the overridable methods, so each subclass labels the
            // events it loads without changing this loop.
            entry.priority = getPriority();
            entry.type = getEventType();
            entries.add(entry);
          }
          // A row whose value is not JSON is deleted with the empty ones; a failed decrypt only
          // skips the row.
          catch(JSONException e){ pendingIds.add(id); }
          catch(Throwable t){}
        }
      }
      finally
      {
        try
        {
          cursor.close();
          // The unusable rows are deleted only after the cursor is closed; any exception from
          // closing or deleting is swallowed and the entries read so far are still returned.
          if(!pendingIds.isEmpty())
          {
            deleteIds(pendingIds);
            pendingIds.clear();
          }
        }
        catch(Exception e){ }
      }
    }
    return entries;
  }
  
  public final boolean isCountAtLeast(int max)
  {
    if(config == null)
      return false;
    Cursor cursor = null;
    int count = 0;
    try
    {
      // Counts every row in the table, since no limit clause is passed.
      cursor = Db.query(context, getTableName(), new String[]{"count(1)"}, null);
      if(cursor != null)
      {
        cursor.moveToFirst();
        count = cursor.getInt(0);
      }
    }
    catch(Throwable t){}
    finally
    {
      if(cursor != null)
      {
        try
        {
          cursor.close();
        }
        catch(Exception e){ }
      }
    }
    // Compares against config.threshold; a failed query leaves count at 0, which reads as below the
    // limit.
    return count >= config.threshold;
  }
  
  public final void deleteEntries(List<Payload> entries)
  {
    if(entries == null || entries.size() == 0)
      return;
    
    LinkedList<String> localIds = new LinkedList<>();
    for(Payload item: entries)
    {
      // Rows are matched by each payload's local id, which is used as the id value.
      localIds.add(item.getLocalId());
      Flusher.onEventRemoved(item);
    }
    getTableName();
    localIds.size();
    LogReporter.reportLogName();
    // Same delete path as deleteIds but without the statistics counter; Flusher is told about each
    // payload before the delete runs.
    String sql = "DELETE FROM " + getTableName() + " WHERE " + buildInClause(localIds);
    Db.exec(context, sql);
    removeSentEvents(localIds);
  }
  
  /**
   * Splits values into groups of at most 1000 joined with OR, e.g. 2500 ids give id IN (...) OR id
   * IN (...) OR id IN (...) with 1000, 1000 and 500 values.
   */
  public static String buildInClause(AbstractList<String> values)
  {
    int maxBatchSize = Math.min(1000, 1000);
    int totalSize = values.size();
    // Ceiling division: 2500 / 1000 is 2 with a remainder, so batchCount is 3, while exactly 2000
    // gives 2.
    int batchCount = totalSize / maxBatchSize + ((totalSize % maxBatchSize == 0) ? 0 : 1);
    StringBuilder builder = new StringBuilder();
    for(int i = 0; i < batchCount; i++)
    {
      List<String> batch = values.subList(i * maxBatchSize, Math.min((i + 1) * maxBatchSize, totalSize));
      // quotes are doubled so a value cannot end the SQL string literal
      List<String> escaped = new ArrayList<>();
      for(Object value: batch)
        escaped.add(String.valueOf(value).replace("'", "''"));
      // Values are joined with ',' and wrapped in (' and '), so the values a and o'k become
      // ('a','o''k').
      String in = TextUtils.join("','", escaped);
      if(TextUtils.isEmpty(in))
        in = "";
      if(i != 0)
        builder.append(" OR ");
      builder.append("id").append(" IN ").append("('").append(in).append("')");
    }
    String whereClause = builder.toString();
    String whereIn = HostConfig.concatStrings("id", " IN ", "('')");
    // An empty list builds no groups, so the fallback clause is returned instead of an empty
    // WHERE.
    return TextUtils.isEmpty(whereClause) ? whereIn : whereClause;
  }
  
  @Override
  public String getTableName()
  {
    // Base default table; AltCache and MainCache override this and also guard against a null
    // tables object.
    return Services.get().tables.defaultTable();
  }
  
  /**
   * These defaults of priority 2 and event type 1 apply only to direct SqlCache instances, as both
   * subclasses return their own pair.
   */
  public byte getPriority()
  {
    return 2;
  }
  
  public byte getEventType()
  {
    return 1;
  }
  
  /**
   * Its threshold is the limit isCountAtLeast compares the row count against.
   */
  public Queue config;
}
