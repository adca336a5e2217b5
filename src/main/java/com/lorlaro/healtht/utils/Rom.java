/*
 * Tells whether the device maker matches a given name, checking both Build.MANUFACTURER and
 * Build.BRAND without regard to case.
 */
package com.lorlaro.healtht.utils;

import android.os.Build;

/**
 * 手机厂商
 */
public class Rom {

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String brand) {
        return brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND);
    }
}
