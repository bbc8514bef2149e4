/*
 * Wraps the private shared-preferences file named ApplicationPrefs and one editor made from it, so
 * every caller writes through the same editor.
 */
package app.startup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;
    public final Context context;
    @SuppressLint("CommitPrefEdits")
    public AppPreferences(Context ctx) {
        context = ctx;
        preferences = ctx.getSharedPreferences("ApplicationPrefs", Context.MODE_PRIVATE);
        // The editor is created once and reused; a write only persists when a caller later calls
        // apply or commit on it.
        editor = preferences.edit();
    }
}
