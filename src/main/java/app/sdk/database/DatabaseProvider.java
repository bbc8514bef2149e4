/*
 * Lazily builds one OsDatabase from a new DatabaseConfig and the application's context, using
 * double-checked locking on a private lock so concurrent getOs callers all receive the same
 * instance.
 */
package app.sdk.database;

import app.ApplicationService;

import kotlin.jvm.internal.Intrinsics;

import databaseapi.OsDatabaseApi;
import databaseapi.OsDatabaseProvider;

import dbconfig.DatabaseConfig;

public final class DatabaseProvider implements OsDatabaseProvider {
  private final ApplicationService _application;
  private final Object lock;
  /**
   * volatile lets callers that skip the lock see a fully published instance.
   */
  private volatile OsDatabase osDatabase;


  public DatabaseProvider(ApplicationService application) {
    _application = application;
    lock = new Object();
  }


  @Override public OsDatabaseApi getOs() {
    if (osDatabase == null) {
      synchronized (lock) {
        if (osDatabase == null) {
          osDatabase = new OsDatabase(new DatabaseConfig(),
                                      _application.getAppContext());
        }
      }
    }

    Intrinsics.checkNotNull(osDatabase);

    return osDatabase;
  }
}
