package scheduler;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.d.p.k_2;

import org.json.JSONArray;

import java.util.List;

import ads.event.dispatch.ListenerEventManager;
import payload.Payload;

/**
 * Hands ad-log work to the log manager of the process that holds the log (the ad source's d()).
 * Each call names its operation as the last path segment of LOG_URI; without a manager the call
 * is dropped.
 */
public final class Scheduler {

    public static final Scheduler instance = new Scheduler();
    public static final Uri LOG_URI = Uri.parse("content://ad_log_event");

    /**
     * Compares loopers, so a background thread with a Looper of its own still counts as not main.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * True in the app's main process, which holds the log manager itself and so flushes it
     * directly.
     */
    public static boolean shouldDelegate(Context context, k_2 source) {
        // Only the process name decides the answer. Application.getProcessName needs API level 28.
        return context.getPackageName().equals(Application.getProcessName());
    }

    public static void dispatch(Payload event, ListenerEventManager manager) {
        ContentValues values = new ContentValues();
        values.put("event", event.toJsonString());
        insert(manager, "adLogDispatch", values);
    }

    public static void logList(ListenerEventManager manager, String tag, List items, boolean retry) {
        ContentValues values = new ContentValues();
        values.put("tag", tag);
        // ContentValues holds no lists, so the items are sent as one JSON array string.
        values.put("items", new JSONArray(items).toString());
        values.put("retry", retry);
        insert(manager, "logList", values);
    }

    public static void logByName(String name, ListenerEventManager manager) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        insert(manager, "logName", values);
    }

    public static void cleanup(ListenerEventManager manager) {
        if (manager == null) {
            return;
        }
        try {
            // Cleanup and flush carry no values, so the operation name in the URI is all the
            // receiver gets.
            manager.delete(uri("logClean"), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void flush(ListenerEventManager manager) {
        if (manager == null) {
            return;
        }
        try {
            manager.update(uri("logFlush"), null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by dispatch, logList and logName; each passes its operation name and its values.
     */
    private static void insert(ListenerEventManager manager, String operation, ContentValues values) {
        if (manager == null) {
            return;
        }
        try {
            manager.insert(uri(operation), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Uri uri(String operation) {
        return LOG_URI.buildUpon().appendPath(operation).build();
    }
}
