package sequence;

import android.view.View;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Abstract base with two Kotlin suspend-style methods, one taking an iterator and one taking a
 * View.
 */
public abstract class SequenceConsumer<T> {
    public abstract Object consume(Iterator<? extends T> iterator, Continuation<? super Unit> continuation);

    public abstract void bind(View view, Continuation continuation);
}
