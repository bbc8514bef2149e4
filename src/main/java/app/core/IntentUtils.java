/*
 * Turns intent: URI strings into Intents and launches them through ActivityLifecycleTracker with
 * an optional fallback. Parsing clears any explicit component, selector and URI-grant flags and
 * adds the browsable category, so the intent resolves only by its action, data and categories.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URISyntaxException;

import app.launch.LaunchCallback;

public final class IntentUtils {
    /**
     * Returns null for an empty URI or one that fails to parse.
     */
    public static Intent parseIntent(final String uri, final boolean addNewTaskFlag) {
        Intent intent = null;
        try {
            if (!TextUtils.isEmpty(uri)) {
                intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            }
            if (intent != null && addNewTaskFlag) {
                // setFlags replaces all remaining flags with FLAG_ACTIVITY_NEW_TASK rather than
                // adding it to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (URISyntaxException ex) {
                ex.getLocalizedMessage();
        }
        return intent;
    }

    public static void startUriWithFallback(@Nullable final String uri, @Nullable final String fallbackUri, @NonNull final Context context,
                                            @Nullable final ActivityLifecycleTracker.PendingAction pendingAction,
                                            final boolean addNewTaskFlag, final LaunchCallback callback) {
        // Validation
        if (   (TextUtils.isEmpty(uri) && TextUtils.isEmpty(fallbackUri))
                                                   || context == null   ) {
            return;
        }

        try {
            // Any exception from parsing or launching is caught below, so callers see no error.
            ActivityLifecycleTracker.launchOrDefer(context, parseIntent(uri, addNewTaskFlag), parseIntent(fallbackUri, addNewTaskFlag), pendingAction, callback);
        }
        catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }
}
