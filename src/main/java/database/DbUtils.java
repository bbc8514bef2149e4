package database;

import android.database.Cursor;

import checks.NullChecks;

import closing.Closeables;

import collections.SetBuilder;

import functions.Function0;

import java.io.Closeable;
import java.util.Iterator;

import lang.Unit;

import platform.Platform;

import sets.Sets;

import sqlite.SqliteDatabase;

import sqlquery.SqlQuery;

import symbols.Symbol;

import threads.BlockThread;

public final class DbUtils {
  public static final int INITIAL_VALUE = 0;
  public static final Symbol STATE_REG = new Symbol("STATE_REG");
  public static final Symbol STATE_COMPLETED = new Symbol("STATE_COMPLETED");
  public static final Symbol STATE_CANCELLED = new Symbol("STATE_CANCELLED");

  /**
   * Adding an exception as suppressed onto itself is skipped, since the platform suppression call
   * rejects self-suppression.
   */
  public static final void addSuppressedIfDifferent(Throwable throwable, Throwable exception) {
    NullChecks.checkParameter(throwable, "<this>");
    NullChecks.checkParameter(exception, "exception");
    if(throwable != exception) {
      Platform.IMPLEMENTATION.addSuppressed(throwable, exception);
    }
  }

  public static final Cursor query(androidx.room.fK db, SqlQuery sqlQuery) {
    NullChecks.checkParameter(db, "db");
    return db.query(sqlQuery, null);
  }

  public static final void dropFtsSyncTriggers(SqliteDatabase db) {
    NullChecks.checkParameter(db, "db");
    SetBuilder triggerNames = new SetBuilder<>();
    // Trigger names are collected first and dropped only after the cursor is closed, so no DROP
    // runs while the query is still open.
    Closeable closeable = (Closeable) db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
    try {
      Cursor cursor = (Cursor) closeable;
      while(cursor.moveToNext()) {
        triggerNames.add(cursor.getString(0));
      }
      Unit unit = Unit.INSTANCE;
    }
    catch(Throwable throwable) {
      // Rethrows the original failure after closing, with that failure passed along so a close
      // error is attached rather than replacing it.
      try {
        throw throwable;
      }
      finally {
        Closeables.closeFinally(closeable, throwable);
      }
    }
    Closeables.closeFinally(closeable, null);
    // The builder is sealed before iteration; the loop walks the same builder instance.
    Sets.build(triggerNames);
    Iterator iterator = triggerNames.iterator();
    while(true) {
      SetBuilder.SetIterator setIterator = (SetBuilder.SetIterator) iterator;
      if(!setIterator.hasNext()) {
        return;
      }
      String triggerName = (String) setIterator.next();
      NullChecks.checkExpression(triggerName, "triggerName");
      // Only triggers with this prefix are dropped; other triggers in the schema are left
      // untouched.
      if(triggerName.startsWith("room_fts_content_sync_")) {
        db.execSQL("DROP TRIGGER IF EXISTS ".concat(triggerName));
      }
    }
  }

  /**
   * A priority of zero or less leaves the thread's default priority; a null name leaves the
   * default name.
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
