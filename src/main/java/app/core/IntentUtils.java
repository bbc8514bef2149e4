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
     * Returns null for empty or unparsable input. Any explicit component, selector and URI
     * permission grants are removed, and BROWSABLE is added so only public link handlers can
     * match.
     */
    public static Intent parseIntent(final String s, final boolean b) {
        Intent parseUri = null;
        try {
            if (!TextUtils.isEmpty((CharSequence)s)) {
                parseUri = Intent.parseUri(s, Intent.URI_INTENT_SCHEME);
                parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                parseUri.setComponent(null);
                parseUri.setSelector(null);
                parseUri.setFlags(parseUri.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            }
            if (parseUri != null && b) {
                // This replaces all existing flags with NEW_TASK only; it does not add to them.
                parseUri.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (URISyntaxException ex) {
                ex.getLocalizedMessage();
        }
        return parseUri;
    }

    public static void startUriWithFallback(@Nullable final String s, @Nullable final String s2, @NonNull final Context context,
                                            @Nullable final ActivityLifecycleTracker.PendingAction pendingAction,
                                            final boolean addNewTaskFlag, final LaunchCallback callback) {
        // Validation
        if (   (TextUtils.isEmpty((CharSequence)s) && TextUtils.isEmpty((CharSequence)s2))
                                                   || context == null   ) {
            return;
        }

        try {
            ActivityLifecycleTracker.launchOrDefer(context, parseIntent(s, addNewTaskFlag), parseIntent(s2, addNewTaskFlag), pendingAction, callback);
        }
        catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }
}
