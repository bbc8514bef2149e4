package app.ads2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import app.concurrency.ConcurrencyUtils;

import okio.ByteString;

import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's worker pool and main-thread poster, with the small helpers its handlers share.
 */
public final class AdsExecutor {
    /**
     * With an unbounded queue the pool never grows past its one core thread, so the maximum of 4
     * is not reached.
     */
    public static ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static void post(Runnable runnable) {
        ConcurrencyUtils.postToMainThread(runnable);
    }

    public static String nextUuid() {
        return UUID.randomUUID().toString();
    }

    // A colour that does not parse gives black.
    public static int parseColor(String color) {
        try {
            // Bad input, including null, throws a RuntimeException here; e.g. "#12" gives black.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    public static String sha1(String text) {
        // Hex of the SHA-1 of the UTF-8 bytes: always 40 lowercase characters.
        return ByteString.encodeUtf8(text).sha1().hex();
    }

    // Opens the intent from the current context; outside an activity it starts a new task.
    public static boolean openIntent(Intent intent, boolean chooser) {
        Context context = AdController.currentContext;
        if (context == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            // startActivity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser ? Intent.createChooser(intent, null) : intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
