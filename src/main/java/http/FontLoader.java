/*
 * Defines a loader that owns a thread pool executor, a queue and a pending list, applies a
 * Typeface, and gets a callback at each stage of an AdSlot's life. The static LoaderProvider
 * instance is shared by every caller. onStart and onDestroy do nothing by default, while each
 * other callback has to be implemented by a subclass.
 */
package http;

import android.graphics.Typeface;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import app.ads2.AdSlot;
import app.ads2.LookupResult;

import provider.LoaderProvider;

public abstract class FontLoader {
    public static LoaderProvider instance;

    public abstract void setPoolSize(int priority);

    public abstract ThreadPoolExecutor getExecutor();

    public abstract CopyOnWriteArrayList getQueue();

    public abstract CopyOnWriteArrayList getPending();

    public abstract void applyTypeface(Typeface tf, boolean clear);

    public abstract int getPriority();

    public abstract void onResult(LookupResult result);

    public void onStart(AdSlot slot) {
    }

    public abstract void onSuccess(AdSlot slot);

    public abstract void onError(AdSlot slot);

    public abstract void onCancel(AdSlot slot);

    public abstract void onRetry(AdSlot slot);

    public void onDestroy(AdSlot slot) {
    }

    public abstract void onFinish(AdSlot slot);
}
