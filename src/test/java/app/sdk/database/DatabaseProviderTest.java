/*
 * Checks that DatabaseProvider builds an OsDatabase from the context supplier and returns the same
 * instance on repeated getOs calls; the helper is named os_database.db and its writable database
 * accepts SQL.
 */
package app.sdk.database;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DatabaseProviderTest {

    @Test
    public void oneSharedDatabaseIsHandedOut() {
        DatabaseProvider provider = new DatabaseProvider(RuntimeEnvironment::getApplication);
        OsDatabase db = (OsDatabase) provider.getOs();
        assertSame(db, provider.getOs());
        assertEquals("os_database.db", db.getDatabaseName());
        // Creating a table proves the helper can open a writable database under Robolectric;
        // closing it releases the database before the test ends.
        db.getWritableDatabase().execSQL("CREATE TABLE t (x INTEGER)");
        db.close();
    }
}
