/*
 * Wraps a TimeCallback so the inherited StartAndFinishCallback runs with that callback's activity
 * and the given intent, and keeps the callback available.
 */
package ui.listeners;

import android.content.Intent;

import callbacks.StartAndFinishCallback;
import callbacks.TimeCallback;

public final class AdClosedStartListener extends StartAndFinishCallback {
    public final TimeCallback adListener;

    public AdClosedStartListener(TimeCallback adListener, Intent intent) {
        super(adListener.activity, intent);
        this.adListener = adListener;
    }
}
