/*
 * Receives activity lifecycle callbacks and mirrors them into the host's session tracker and into
 * static fields of AdController. Resume is the busiest path. It records the activity and may stop
 * early for a ViewActivity that is not ready. Otherwise it flushes a pending reply and a pending
 * dialog, clears the waiting flags, and restarts the registry when no live executor exists.
 * Started and stopped toggle the session's started flag, using the resumed set so that the flag
 * clears only once no resumed activity remains.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final SdkController host;
    /**
     * Holds the hash codes of activities that were resumed and not yet stopped; two activities
     * with equal hash codes share one entry.
     */
    public final HashSet<Integer> resumedActivities;

    public ActivityTracker(SdkController host) {
        this.host = host;
        this.resumedActivities = new HashSet<>();
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        SessionTracker sessionTracker = host.session;
        if (!sessionTracker.active) {
            sessionTracker.setActive(true);
        }

        AdController.currentContext = activity;
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        AdController.resumed = false;
        host.session.setResumed(false);
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        resumedActivities.add(activity.hashCode());
        AdController.resumed = true;
        AdController.currentContext = activity;
        AdSessionData sessionData = host.getState().sessionData;

        // currentContext was just set to this activity, so the early return happens only when the
        // session is still marked resumed and this activity is a ViewActivity that is not ready;
        // none of the steps below then run.
        if (AdController.currentContext != null && host.session.resumed && (AdController.currentContext instanceof ViewActivity)) {
            if (!((ViewActivity) AdController.currentContext).ready) {
                return;
            }
        }
        AdController.currentContext = activity;

        if (host.pendingMessage != null) {
            // A reply is sent only when the payload has a non-empty m_origin, and the pending
            // message is cleared either way so it is never sent twice.
            if (!Objects.equals(host.pendingMessage.payload.getStringOrEmpty("m_origin"), "")) {
                host.pendingMessage.reply(host.pendingMessage.payload).send();
            }
            host.pendingMessage = null;
        }

        host.awaitingResult = false;
        host.session.paused = false;

        if (host.resumeRequested && !host.session.active) {
            host.session.setActive(true);
        }

        host.session.setResumed(true);

        DialogHolder dialogHolder = host.dialogs;
        if (dialogHolder.pending != null) {
            dialogHolder.show(dialogHolder.pending);
            dialogHolder.pending = null;
        }

        // The registry is started again for this activity when there is no session data, or when
        // its executor is missing, shut down or terminated.
        if (sessionData == null) {
            AdRegistry.start(activity, AdController.getSettings().importEnabled);
            return;
        }

        ExecutorService executor = sessionData.executor;
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            AdRegistry.start(activity, AdController.getSettings().importEnabled);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        SessionTracker sessionTracker = host.session;
        if (!sessionTracker.started) {
            sessionTracker.started = true;
            sessionTracker.changed = true;
        }
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        resumedActivities.remove(activity.hashCode());

        // The session is marked not started and not visible only when the last tracked activity
        // stops; changed is set on each transition, as in onActivityStarted.
        if (resumedActivities.isEmpty()) {
            SessionTracker sessionTracker = host.session;
            if (sessionTracker.started) {
                sessionTracker.started = false;
                sessionTracker.changed = true;
                sessionTracker.setVisible(false);
            }
        }
    }
}
