package app;

import android.content.Context;

/**
 * The running application as the SDK pieces see it: its application context.
 */
public interface ApplicationService {
    /**
     * The application context, not an activity's, so it is not tied to one screen.
     */
    Context getAppContext();
}
