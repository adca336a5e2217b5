/*
 * Persists objects as gson JSON text in the private SharedPreferences file value_prefs; writes go
 * through apply, so later reads see them at once while the disk write happens in the background.
 */
package com.lorlaro.healtht.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlaro.healtht.base.BaseApplication;

/**
 * Keeps objects as gson JSON in SharedPreferences, one key per object.
 */
public class ValueUtils {

    private static final String PREFS_NAME = "value_prefs";

    private static SharedPreferences getPrefs() {
        return BaseApplication._context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 以JSON保存对象；null删除该键
     */
    public static void setPrefsJson(String key, Object value) {
        // Null removes the key instead of storing the text null, so a later get returns null.
        if (value == null) {
            delete(key);
            return;
        }
        getPrefs().edit().putString(key, JsonUtils.buildGson().toJson(value)).apply();
    }

    /**
     * 读取保存的对象；没有保存或无法解析时返回null
     */
    public static <T> T get(String key, Class<T> clazz) {
        String json = getPrefs().getString(key, null);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        // Stored text that does not parse as clazz yields null rather than an exception.
        try {
            return JsonUtils.buildGson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void delete(String key) {
        getPrefs().edit().remove(key).apply();
    }
}
