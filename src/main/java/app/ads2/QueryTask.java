/*
 * Runs every SQL query of every stream config against the database. Each query that returns at
 * least one row becomes a QueryResult holding its column metadata and all rows. That result is
 * filed in the shared store's per-stream list, tagged with its query key. Queries that fail, or
 * that return no rows, leave no entry. Once every stream is done, the store is published on
 * ResultsHolder.current(), marked ready, and the latch is counted down so a waiting thread can go
 * on.
 */
package app.ads2;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public final class QueryTask implements Runnable {
   public final StreamsConfig queryBatch;
   public final SQLiteDatabase database;
   public final QueryResultStore resultCache;
   public final CountDownLatch doneLatch;

   @Override
   public final void run() {
      Iterator<StreamsConfig.StreamConfig> iterator = this.queryBatch.streams.iterator();
      QueryResultStore store = this.resultCache;

      while(iterator.hasNext()) {
         StreamsConfig.StreamConfig config = iterator.next();

         for(Map.Entry<String, String> entry : config.queries.entrySet()) {
            String query = entry.getValue();
            QueryResult result = null;

            // The cursor is closed whether or not reading it fails
            try(Cursor cursor = this.database.rawQuery(query, null)) {
               // A false moveToFirst means there are no rows, so the result stays null and nothing
               // is stored for this query.
               if(cursor != null && cursor.moveToFirst()) {
                  result = new QueryResult();
                  // Column metadata is recorded once per query as index, name and Cursor type
                  // code, before any rows are added.
                  for(int i = 0; i < cursor.getColumnCount(); i++) {
                     String columnName = cursor.getColumnName(i);
                     int type = cursor.getType(i);
                     result.columns.add(new QueryResult.Column(i, columnName, type));
                  }
                  do {
                     QueryResult.addRow(result, cursor);
                  } while(cursor.moveToNext());
               }
            } catch (SQLException e) {
               LogUtils.log("SQLException on execute query: " + e.toString(), 0, 0, true);
               result = null;
            } catch (Throwable e) {
               LogUtils.log("Error on execute query: " + e.toString(), 0, 0, true);
               result = null;
            }

            if(result != null) {
               String key = entry.getKey();
               QueryResultStore.NamedResult namedResult = new QueryResultStore.NamedResult(key, result);
               ConcurrentHashMap<String, ArrayList<QueryResultStore.NamedResult>> results = store.results;
               String stream = config.stream;
               // Append to the stream's list if there is one, else start a new list
               if(results.containsKey(stream)) {
                  ArrayList<QueryResultStore.NamedResult> list = results.get(stream);
                  if(list != null) {
                     list.add(namedResult);
                     continue;
                  }
               }
               // Reached when the stream has no list yet, or its list is null. For example, the
               // first result for stream s creates [r1], and the next one appends to give [r1,
               // r2].
               results.put(stream, new ArrayList<>(Collections.singletonList(namedResult)));
            }
         }
      }

      // The latch is counted down last, so a thread released by await sees both the stored results
      // and the ready flag.
      ResultsHolder holder = ResultsHolder.current();
      holder.results = store;
      holder.ready = true;
      this.doneLatch.countDown();
   }


   public QueryTask(StreamsConfig queryBatch, SQLiteDatabase database, QueryResultStore resultCache, CountDownLatch doneLatch) {
      this.queryBatch = queryBatch;
      this.database = database;
      this.resultCache = resultCache;
      this.doneLatch = doneLatch;
   }
}
