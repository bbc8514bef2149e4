/*
 * Tracks whether the app has any started or resumed activity by counting lifecycle callbacks on
 * one shared instance, and turns those counts into foreground, background, start and stop events
 * for registered listeners. Pause and stop callbacks post a 700 ms check on the main-thread
 * handler, so a quick switch between activities is not reported as going to the background. The
 * launch helpers start an intent or its fallback, either at once or, when deferral is on and no
 * activity is started, at the next start event. A pending action scheduled after a launch runs
 * when the app later stops after a pause, and a timeout drops it otherwise.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.launch.LaunchCallback;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();
    /**
     * Number of activities between onStarted and onStopped; the clamp in onActivityStopped keeps
     * it at zero or above.
     */
    public int startedCount;
    public final CopyOnWriteArraySet<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Maps each deferred action to the listener that will run it; the listener performs the action
     * only while this entry is present, and the timeouts remove it.
     */
    public final ConcurrentHashMap<PendingAction, LifecycleListener> pendingActions = new ConcurrentHashMap<>();
    /**
     * Both flags start true, so the first resume and the first start broadcast onResumed and
     * onStarted.
     */
    public boolean inBackground = true;
    public boolean stopped = true;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When false, scheduleAction performs actions at once and launchOrDefer launches without
     * waiting for a started activity.
     */
    public boolean deferEnabled;
    public int resumedCount;

    public static class LifecycleListener
    {
        public void onResumed()
        {
        }

        public void onPaused()
        {
        }

        public void onStarted()
        {
        }

        public void onStopped()
        {
        }
    }

    public interface PendingAction
    {
        void perform();
    }

    /**
     * Runs 700 ms after a pause or stop. Example: activity A pauses (resumedCount 1 to 0) and B
     * resumes within 700 ms; that resume cancels this check, so listeners see no onPaused.
     * onStopped is only broadcast once inBackground is already true.
     */
    public final Runnable backgroundChecker = new Runnable()
    {
        @Override
        public final void run()
        {
            if (resumedCount == 0 && !inBackground) {
                inBackground = true;
                for (final LifecycleListener lifecycleListener : listeners) {
                    lifecycleListener.onPaused();
                }
            }
            if (startedCount == 0 && inBackground && !stopped) {
                stopped = true;
                for (final LifecycleListener lifecycleListener : listeners) {
                    lifecycleListener.onStopped();
                }
            }
        }
    };

    /**
     * Returns true when one of the intents started. The callback gets DEEP_LINK only when the
     * primary intent started, and DEFAULT when the fallback was used. Example: the primary throws
     * ActivityNotFoundException and a fallback exists, so the fallback is tried; if it also
     * throws, the result is false and the callback is not called.
     */
    public static boolean startActivityWithFallback(final Context context, @Nullable final Intent primaryIntent, final Intent fallbackIntent, final LaunchCallback callback) {
        if (primaryIntent == null && fallbackIntent == null) {
            return false;
        }
        LaunchCallback.LaunchType launchType = LaunchCallback.LaunchType.DEFAULT;
        try {
            if (primaryIntent != null) {
                context.startActivity(primaryIntent);
            }
            else {
                context.startActivity(fallbackIntent);
            }
        }
        catch (ActivityNotFoundException ex) {
            ex.getLocalizedMessage();
            // The fallback is retried only when the failed intent was the primary; with a null
            // primary the fallback is what just failed.
            if (primaryIntent != null && fallbackIntent != null) {
                try {
                    context.startActivity(fallbackIntent);
                }
                catch (ActivityNotFoundException ex2) {
                    return false;
                }
                if (callback != null) {
                    callback.onLaunched(launchType);
                }
                return true;
            }
            return false;
        }
        if (callback != null) {
            if (primaryIntent != null) {
                launchType = LaunchCallback.LaunchType.DEEP_LINK;
            }
            callback.onLaunched(launchType);
        }
        return true;
    }

    /**
     * With deferral on, the action waits for the app to go to the background: it runs on the next
     * onStopped that follows an onPaused, as long as its entry is still in pendingActions. A null
     * action is ignored.
     */
    public final void scheduleAction(@Nullable final PendingAction pendingAction) {
        if (pendingAction == null) {
            return;
        }
        if (!deferEnabled) {
            pendingAction.perform();
            return;
        }

        final WeakReference<PendingAction> actionRef = new WeakReference<>(pendingAction);
        final Runnable runnable;

        // Create a runnable that will be used as a timeout
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(this);
                final PendingAction action = actionRef.get();
                if (action != null) {
                    final LifecycleListener listener = pendingActions.remove(action);
                    if (listener != null) {
                        listeners.remove(listener);
                    }
                }
            }
        };

        // Create a listener that runs the action once the app goes to the background after a pause
        final LifecycleListener listener = new LifecycleListener() {
            // An onStopped that arrives before any onPaused only removes the entry, without
            // running the action.
            private boolean deferred = false;
            @Override
            public final void onStopped() {
                final PendingAction action = actionRef.get();
                if (deferred && action != null && pendingActions.containsKey(action)) {
                    action.perform();
                }
                // The entry and listener are removed whether or not the action ran, so it runs at
                // most once.
                if (action != null) {
                    final LifecycleListener listener = pendingActions.remove(action);
                    if (listener != null) {
                        listeners.remove(listener);
                    }
                }
                handler.removeCallbacks(runnable);
            }

            @Override
            public final void onPaused() {
                // Cancels the timeout while the app is in the background, so the wait for the stop
                // is not cut short.
                deferred = true;
                handler.removeCallbacks(runnable);
            }

            @Override
            public final void onResumed() {
                // Coming back to the foreground without a stop leaves 1400 ms before the timeout
                // drops the action.
                handler.postDelayed(runnable, 1400L);
            }
        };

        pendingActions.put(pendingAction, listener);
        // deferEnabled is always true at this point, so the branch depends on startedCount: with
        // an activity started, the 3000 ms timeout starts now; otherwise both the timeout and the
        // listener wait for the next start event.
        if (!deferEnabled || startedCount > 0) {
            handler.postDelayed(runnable, 3000L);
            addListener(listener);

        } else {
            // One-shot listener: it removes itself, then arms the timeout and registers the
            // action's listener only if the entry has not been removed in the meantime.
            instance.addListener(new LifecycleListener() {
                @Override
                public final void onStarted() {
                    instance.listeners.remove(this);
                    final LifecycleListener listener = pendingActions.get(actionRef.get());
                    if (listener != null) {
                        handler.postDelayed(runnable, 3000L);
                        addListener(listener);

                    }
                }
            });
        }
    }

    public final void addListener(final LifecycleListener lifecycleListener) {
        listeners.add(lifecycleListener);
    }

    @Override
    public final void onActivityCreated(@NonNull final Activity activity, final Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull final Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull final Activity activity) {
        // Clamped at zero, so an unmatched pause cannot make the count negative.
        resumedCount = Math.max(0, resumedCount - 1);
        handler.postDelayed(backgroundChecker, 700L);
    }

    @Override
    public final void onActivityResumed(@NonNull final Activity activity) {
        ++resumedCount;
        // Only the step from zero to one resumed activity matters. If the app was not yet marked
        // as in the background, the check queued by the last pause is cancelled instead of
        // broadcasting.
        if (resumedCount == 1) {
            if (inBackground) {
                inBackground = false;
                for (final LifecycleListener lifecycleListener : listeners) {
                        lifecycleListener.onResumed();
                }
            } else {
                handler.removeCallbacks(backgroundChecker);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle outState) {
    }

    @Override
    public final void onActivityStarted(@NonNull final Activity activity) {
        ++startedCount;
        // onStarted is broadcast only when the first activity starts after a completed stop.
        if (startedCount == 1 && stopped) {
            stopped = false;
            for (final LifecycleListener lifecycleListener : listeners) {
                    lifecycleListener.onStarted();
            }
        }
    }

    @Override
    public final void onActivityStopped(@NonNull final Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        handler.postDelayed(backgroundChecker, 700L);
    }

    /**
     * The action is scheduled only after a successful launch, whether now or in the deferred
     * listener; when deferring, the context is passed on only through a weak reference.
     */
    public static void launchOrDefer(final Context context, @Nullable final Intent primaryIntent, final Intent fallbackIntent, @Nullable final PendingAction pendingAction, @Nullable final LaunchCallback callback) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);

        // Check whether the launch can happen right away
        if (!instance.deferEnabled || instance.startedCount > 0) {

            // Execute immediately
            if (startActivityWithFallback(context, primaryIntent, fallbackIntent, callback)) {
                instance.scheduleAction(pendingAction);
            }
        } else {

            // Launch once an activity is started again
            instance.addListener(new DeferredIntentLaunch(contextRef, primaryIntent, fallbackIntent, callback, pendingAction));
        }
    }
}
