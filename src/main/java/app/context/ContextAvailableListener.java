package app.context;

import android.content.Context;

/** This interface defines a listener for when the context is set. */
public interface ContextAvailableListener {
  /**
   * Called when the context is set.
   *
   * @param context The context that was set.
   */
  void onContextAvailable(Context context);
}
