package customtabs;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * The connection to the Custom Tabs service; binding hands it the application context.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context applicationContext;

    /**
     * Null until binding sets it.
     */
    public void setApplicationContext(Context context) {
        this.applicationContext = context;
    }
}
