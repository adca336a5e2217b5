package com.lorlaro.healtht.utils;

import android.os.Environment;

import com.lorlaro.healtht.base.BaseApplication;

import java.io.File;

/**
 * 存储卡路径
 */
public class SdCardUtil {

    /**
     * 存储卡已挂载时返回其根目录，否则返回null
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    /**
     * 应用保存文件的根目录：the app's own directory on external storage, which needs no storage
     * permission; the internal files directory when external storage is not mounted.
     */
    public static String getNormalSDCardPath() {
        File dir = null;
        if (BaseApplication._context != null) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = BaseApplication._context.getExternalFilesDir(null);
            }
            if (dir == null) {
                dir = BaseApplication._context.getFilesDir();
            }
        }
        if (dir == null) {
            dir = Environment.getExternalStorageDirectory();
        }
        return dir.getAbsolutePath();
    }
}
