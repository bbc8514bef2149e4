/*
 * Shares one Context, kept volatile so other threads see updates, together with a thread-safe set
 * of listeners that holds no duplicates.
 */
package app.context;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextProvider {

  public volatile Context context;

  public final CopyOnWriteArraySet<ContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
}
