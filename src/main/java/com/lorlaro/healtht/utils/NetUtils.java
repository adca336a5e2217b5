/*
 * Answers connectivity questions from the active network reported by ConnectivityManager.
 * isWifiConnectedReal builds on isWifiConnected and then also asks WifiManager.
 */
package com.lorlaro.healtht.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.lorlaro.healtht.base.BaseApplication;

/**
 * 网络状态
 */
public class NetUtils {

    /**
     * 是否有可用的网络连接；context为null时（请求不是从页面发出的）用应用的Context
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // Only this method falls back to the application context; the WiFi checks return false
            // for null.
            context = BaseApplication._context;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否是WiFi
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * WiFi已打开且连上了一个网络（有有效的网络id）
     */
    public static boolean isWifiConnectedReal(Context context) {
        // This short-circuits on a null context, so context is non-null from here on.
        if (!isWifiConnected(context)) {
            return false;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A network id of -1 means WifiManager reports no associated network, even if the active
        // network type says WiFi.
        return wifiManager != null && wifiManager.isWifiEnabled()
                && wifiManager.getConnectionInfo() != null
                && wifiManager.getConnectionInfo().getNetworkId() != -1;
    }
}
