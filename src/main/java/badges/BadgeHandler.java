package badges;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Shows badges on the launchers listed by getSupportLaunchers.
 */
public interface BadgeHandler {
    /**
     * Fails with BadgeException instead of returning a status.
     */
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException;
    List<String> getSupportLaunchers();

}
