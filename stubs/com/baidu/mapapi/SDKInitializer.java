// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi): no map service here; initialize only checks that privacy was agreed.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static boolean sAgreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    /** Throws when the user's privacy agreement has not been set. */
    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!sAgreePrivacy) {
            throw new BaiduMapSDKException("privacy agreement not set before initialize");
        }
    }
}
