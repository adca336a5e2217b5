/*
 * Saves and reads single values in one private preferences file, picking the typed
 * SharedPreferences call from the runtime class of the value or the default. A key must be read
 * with a default of the same type it was saved with, since the typed getters throw
 * ClassCastException when the stored type differs.
 */
package com.lorlaro.healtht.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlaro.healtht.base.BaseApplication;

/**
 * 保存数据到SharedPreferences。The type of the default value decides how the value is stored and
 * read: String, Integer, Boolean, Float or Long. A null context stands for the application's.
 */
public class SharedPreferencesUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data";

    /**
     * 保存数据，根据数据的类型调用不同的保存方法
     */
    public static void setParam(Context context, String key, Object object) {
        // A null context falls back to the application context held by BaseApplication.
        SharedPreferences sp = (context == null ? BaseApplication._context : context)
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is saved as its toString text, so a Double 2.5 is stored as "2.5" and
            // must be read with a String default; null removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getParam right after sees the new value.
        editor.apply();
    }

    /**
     * 得到保存的数据，根据默认值的类型调用对应的读取方法
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = (context == null ? BaseApplication._context : context)
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type is turned into text, so a Double default 2.5 returns "2.5"
        // when the key is missing.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
