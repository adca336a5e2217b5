// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi): no map service here; initialize checks that privacy was agreed and keeps the application context for the search stand-ins.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static boolean sAgreePrivacy;
    private static Context sContext;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    /** Throws when the user's privacy agreement has not been set. */
    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!sAgreePrivacy) {
            throw new BaiduMapSDKException("privacy agreement not set before initialize");
        }
        sContext = context.getApplicationContext();
    }

    /** The application context kept by initialize (null before it). */
    public static Context getContext() {
        return sContext;
    }
}
