// Stand-in for the JPush client (cn.jpush.android.api.JPushInterface): no push service here; calls are only logged and no push broadcasts follow.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean sDebugMode;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /** No push connection is made, so no registration or message broadcasts follow. */
    public static void init(Context context) {
        if (sDebugMode) {
            Log.d(TAG, "init: no push service in this build");
        }
    }

    /** Would register alias for this device; sequence tags the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        if (sDebugMode) {
            Log.d(TAG, "setAlias " + sequence + ": " + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        if (sDebugMode) {
            Log.d(TAG, "deleteAlias " + sequence);
        }
    }
}
