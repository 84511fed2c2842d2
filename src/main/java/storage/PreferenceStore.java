/*
 * Wraps one SharedPreferences file, opened by name in private mode, with a getter and a setter for
 * each value type. Each put makes its single change on its own editor, and every get reads the
 * same in-memory copy of the file.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file with typed get/put.
 */
public class PreferenceStore {

    private final Context context;
    private final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        // The application context is preferred so that a store built from an activity does not
        // keep that activity; the given context is used only when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to later gets at
        // once.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
