package app.ui;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

/**
 * A host of fragments, with the controller that manages them.
 */
public abstract class FragmentHost<E> extends FragmentHostCallback<E> {
    /**
     * Built in the field initializer, so the controller exists before any subclass constructor
     * runs.
     */
    public final FragmentController fragmentController = FragmentController.createController(this);

    public FragmentHost(Context context, Handler handler) {
        super(context, handler, 0);
    }
}
