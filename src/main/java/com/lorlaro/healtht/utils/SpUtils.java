package com.lorlaro.healtht.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper for the app's flags (login state, paired bluetooth devices).
 * BaseApplication calls getInstance().init(context) at start; the static getters and setters work
 * after that.
 */
public class SpUtils {

    private static final String SP_NAME = "sp_config";
    private static SpUtils instance;
    private static SharedPreferences sp;

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    /**
     * 用应用的Context打开配置文件
     */
    public void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
