// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): no analytics service here; events are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    /** Logs the event name; nothing is sent anywhere. */
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "onEvent: " + eventId);
    }
}
