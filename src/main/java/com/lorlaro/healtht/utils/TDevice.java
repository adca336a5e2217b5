/*
 * Reads the installed app's version name from the package manager through the application context
 * held in BaseApplication, falling back to an empty string when the lookup fails.
 */
package com.lorlaro.healtht.utils;

import android.content.pm.PackageManager;

import com.lorlaro.healtht.base.BaseApplication;

/**
 * 设备与应用信息
 */
public class TDevice {

    /**
     * 当前应用的版本名，读不到时返回空串
     */
    public static String getVersionName() {
        try {
            return BaseApplication._context.getPackageManager()
                    .getPackageInfo(BaseApplication._context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
