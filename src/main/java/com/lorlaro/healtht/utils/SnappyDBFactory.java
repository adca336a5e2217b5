/*
 * Opens the app's SnappyDB store under a fixed name through the application context, so every
 * caller reaches the same store and no Activity is held.
 */
package com.lorlaro.healtht.utils;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

/**
 * 打开应用的SnappyDB数据库；调用者用完后关闭
 */
public class SnappyDBFactory {

    private static final String DB_NAME = "healtht_snappy";

    public static DB with(Context context) throws SnappydbException {
        return DBFactory.open(context.getApplicationContext(), DB_NAME);
    }
}
