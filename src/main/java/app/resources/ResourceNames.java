/*
 * Looks up resource entry names for an id or a view, and returns fallback strings instead of
 * throwing when the lookup fails.
 */
package app.resources;

import imagecache.CacheKeyFormat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

@SuppressLint({"LogConditional"})
public final class ResourceNames {
    public static String getResourceName(int resourceId, Context context) {
        String name;
        try {
            // An id of -1 skips the lookup and yields UNKNOWN; any other id that fails the lookup
            // falls to the catch.
            name = resourceId != -1 ? context.getResources().getResourceEntryName(resourceId) : "UNKNOWN";
        } catch (Exception e) {
            name = CacheKeyFormat.buildKey("?", resourceId);
        }
        return name;
    }

    public static String getViewResourceName(View view) {
        String resourceEntryName;
        try {
            // There is no -1 check here, so a view without an id (View.NO_ID) fails the lookup and
            // lands in the catch.
            resourceEntryName = view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            resourceEntryName = "UNKNOWN";
        }
        return resourceEntryName;
    }
}
