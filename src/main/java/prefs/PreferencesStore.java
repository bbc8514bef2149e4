package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the app's "PreferencesStore" shared preferences; model stores save under it.
 */
public class PreferencesStore {
    private final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        // Every instance opens the same named file, and MODE_PRIVATE lets only this app read it.
        preferences = context.getSharedPreferences("PreferencesStore", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveString(String key, String value) {
        // apply() writes to disk in the background, so a failed write is not reported here.
        preferences.edit().putString(key, value).apply();
    }
}
