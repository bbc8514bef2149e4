package loaders;

import android.view.View;

/**
 * An action performed on a view; true when it was handled.
 */
public interface ViewCommand {
    boolean perform(View view);
}
