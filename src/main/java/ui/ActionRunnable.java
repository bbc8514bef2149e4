/*
 * Defers one of three UI actions in a Runnable. run picks an action by label and casts the stored
 * target: it collapses a Toolbar's action view, checks a HostComponent, or hands a WebView to
 * b_2.catch_.
 */
package ui;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.impl.adview.b_2;

import host.HostComponent;

public final class ActionRunnable
implements Runnable {
    public final Object target;
    public final int label;

    /**
     * Unlike the other runnables here, the constructor takes the target first and the label
     * second.
     */
    public ActionRunnable(Object target, int label) {
        this.label = label;
        this.target = target;
    }

    @Override
    public final void run() {
        // Label 0 falls out of the switch to the collapseActionView call below. Any label other
        // than 0 or 1 casts the target to WebView.
        switch (this.label) {
            default: {
                b_2.catch_((WebView)this.target);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((HostComponent)this.target, "this$0");
                throw null;
            }
            case 0: 
        }
        ((Toolbar)this.target).collapseActionView();
    }
}
