/*
 * Wraps one named SharedPreferences file, opened in private mode, for typed reads with a
 * caller-supplied default and typed writes of a single key. Each call looks the preferences up
 * again from the stored context and name. Each put opens its own editor and finishes with apply(),
 * which writes asynchronously, so several puts are separate edits rather than one batch.
 */
package xin.lv.jiance.chart;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * put和get方法封装
 */
public class SpUtils {

    private final Context context;
    private final String spName;


    public SpUtils(Context context, String spName) {
        this.context = context;
        this.spName = spName;
    }


    private SharedPreferences.Editor openEditor() {
        return getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }



    public float getFloat(String key, float value) {
        return getPrefs().getFloat(key, value);
    }

    public int getInt(String key, int value) {
        return getPrefs().getInt(key, value);
    }

    public String getString(String key, String value) {
        return getPrefs().getString(key, value);
    }

    public boolean getBoolean(String key, boolean value) {
        return getPrefs().getBoolean(key, value);
    }



    public void putFloat(String key, float value) {
        openEditor().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        openEditor().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        openEditor().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        openEditor().putBoolean(key, value).apply();
    }

}
