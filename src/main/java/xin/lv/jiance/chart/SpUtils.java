package xin.lv.jiance.chart;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * put和get方法封装
 */
public class SpUtils {

    private final Context context;
    private final String spName;


    /**
     * Only the file name and context are kept. Each read or write reopens the named preferences
     * file through the context.
     */
    public SpUtils(Context context, String spName) {
        this.context = context;
        this.spName = spName;
    }


    private SharedPreferences.Editor openEditor() {
        return getPrefs().edit();
    }

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }



    /**
     * Getters return the given default when the key is absent. A key stored with a different type
     * throws ClassCastException.
     */
    public float getFloat2(String key, float value) {
        SharedPreferences prefs = getPrefs();
        return prefs.getFloat(key, value);
    }

    public int getInt2(String key, int value) {
        SharedPreferences prefs = getPrefs();
        return prefs.getInt(key, value);
    }

    public String getString2(String key, String value) {
        SharedPreferences prefs = getPrefs();
        return prefs.getString(key, value);
    }

    public boolean getBoolean2(String key, boolean value) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, value);
    }



    /**
     * Writes use apply(), so the disk write is asynchronous and reports no failure. A read right
     * after still sees the new value.
     */
    public void putFloat2(String key, float value) {
        SharedPreferences.Editor editor = openEditor();
        editor.putFloat(key, value).apply();
    }

    public void putInt2(String key, int value) {
        SharedPreferences.Editor editor = openEditor();
        editor.putInt(key, value).apply();
    }

    public void putString2(String key, String value) {
        SharedPreferences.Editor editor = openEditor();
        editor.putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        SharedPreferences.Editor editor = openEditor();
        editor.putBoolean(key, value).apply();
    }

}
