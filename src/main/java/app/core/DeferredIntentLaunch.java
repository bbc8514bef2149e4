/*
 * Listener that performs a launch postponed by ActivityLifecycleTracker.launchOrDefer once an
 * activity starts, then schedules the pending action if the launch succeeded. It removes itself
 * from the tracker's listeners before anything else, so it fires at most once.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import app.launch.LaunchCallback;

public final class DeferredIntentLaunch extends ActivityLifecycleTracker.LifecycleListener
{
    public final WeakReference<Context> contextRef;
    public final Intent primaryIntent;
    public final Intent fallbackIntent;
    public final LaunchCallback callback;
    public final ActivityLifecycleTracker.PendingAction action;

    @Override
    public final void onStarted()
    {
        ActivityLifecycleTracker.instance.listeners.remove(this);
        // The context is held weakly; if it has been collected, both the launch and the action are
        // dropped.
        final Context context = contextRef.get();
        if (context != null) {
            if (ActivityLifecycleTracker.startActivityWithFallback(context, primaryIntent, fallbackIntent, callback)) {
                ActivityLifecycleTracker.instance.scheduleAction(action);
            }
        }
    }

    public DeferredIntentLaunch(final WeakReference<Context> contextRef, final Intent primaryIntent, final Intent fallbackIntent, final LaunchCallback callback, final ActivityLifecycleTracker.PendingAction action)
    {
        this.contextRef = contextRef;
        this.primaryIntent = primaryIntent;
        this.fallbackIntent = fallbackIntent;
        this.callback = callback;
        this.action = action;
    }
}
