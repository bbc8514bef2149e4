/*
 * Static helpers for Room databases, exceptions and threads, plus three named coroutine Symbol
 * markers. The trigger cleanup collects every trigger name into a set and closes the cursor before
 * issuing any DROP, so no statement runs while the query is still open. startThread decodes a bit
 * mask into whether to start the thread and which arguments to replace with defaults.
 */
package database;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

import kotlin.jvm.functions.Function0;

import java.io.Closeable;
import java.util.Iterator;

import kotlin.internal.PlatformImplementationsKt;

import kotlin.collections.SetsKt;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlinx.coroutines.internal.Symbol;

import threads.BlockThread;

public final class DbUtils {
  public static final int INITIAL_VALUE = 0;
  public static final Symbol STATE_REG = new Symbol("STATE_REG");
  public static final Symbol STATE_COMPLETED = new Symbol("STATE_COMPLETED");
  public static final Symbol STATE_CANCELLED = new Symbol("STATE_CANCELLED");

  public static final void addSuppressedIfDifferent(Throwable throwable, Throwable exception) {
    Intrinsics.checkNotNullParameter(throwable, "<this>");
    Intrinsics.checkNotNullParameter(exception, "exception");
    // Throwable.addSuppressed throws IllegalArgumentException when an exception is asked to
    // suppress itself, so the identity check skips that case.
    if(throwable != exception) {
      PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
    }
  }

  public static final Cursor query(RoomDatabase db, SupportSQLiteQuery sqlQuery) {
    Intrinsics.checkNotNullParameter(db, "db");
    // The null second argument passes no cancellation signal.
    return db.query(sqlQuery, null);
  }

  public static final void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, "db");
    SetBuilder triggerNames = new SetBuilder<>();
    // sqlite_master lists every schema object; the filter keeps only triggers.
    Closeable closeable = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
    try {
      Cursor cursor = (Cursor) closeable;
      while(cursor.moveToNext()) {
        triggerNames.add(cursor.getString(0));
      }
    }
    catch(Throwable throwable) {
      try {
        throw throwable;
      }
      finally {
        CloseableKt.closeFinally(closeable, throwable);
      }
    }
    // On the normal path the cursor is closed with no cause.
    CloseableKt.closeFinally(closeable, null);
    SetsKt.build(triggerNames);
    Iterator iterator = triggerNames.iterator();
    while(true) {
      // The cast relies on the built SetBuilder's iterator being a MapBuilder key iterator.
      MapBuilder.KeysItr setIterator = (MapBuilder.KeysItr) iterator;
      if(!setIterator.hasNext()) {
        return;
      }
      String triggerName = (String) setIterator.next();
      Intrinsics.checkNotNullExpressionValue(triggerName, "triggerName");
      // Only names with this prefix are dropped; every other trigger is left alone.
      if(triggerName.startsWith("room_fts_content_sync_")) {
        db.execSQL("DROP TRIGGER IF EXISTS ".concat(triggerName));
      }
    }
  }

  /**
   * Example: mask 0x19 (1+8+16) starts a thread with no name set and its default priority.
   */
  public static void startThread(String name, int priority, Function0 block, int mask) {
    // Bit 0 of the mask requests starting the thread; bits 3 and 4 reset name and priority to defaults.
    int start = (mask & 1) != 0 ? 1 : 0;
    if((mask & 8) != 0) {
      name = null;
    }
    if((mask & 0x10) != 0) {
      priority = -1;
    }
    Thread thread = new BlockThread(block);
    // A priority of zero or below leaves the thread's default.
    if(priority > 0) {
      thread.setPriority(priority);
    }
    if(name != null) {
      thread.setName(name);
    }
    if(start != 0) {
      thread.start();
    }
  }
}
