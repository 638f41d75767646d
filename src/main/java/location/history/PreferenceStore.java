/*
 * Reads and writes boolean and int values in the app's default SharedPreferences.
 */
package location.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceStore {

    public static PreferenceStore instance;

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final boolean getBoolean(String key, Boolean defaultValue) {
        // defaultValue is a Boolean that gets unboxed, so passing null throws a
        // NullPointerException.
        return preferences.getBoolean(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes them to disk in the background, so
        // the put methods return without waiting.
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

}
