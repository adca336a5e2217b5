/*
 * Handles broadcasts from the JPush push service and routes them by intent action. Custom messages
 * go to processCustomMessageShowNoti and received notifications go to showNoti. The other actions
 * are matched without further handling. showNoti reads the JSON extras and picks the activity to
 * open from their "code" field. It then posts a local notification and wraps the extras in a
 * UDPMessage for dealMessage. Zone messages (code 211) end in dealZoneMsg, which stores the entity
 * with GreenDAO and posts it on the event bus, so the database is written before subscribers hear
 * of it.
 */
package com.lorlaro.healtht.common.Jpush;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.PushDetailActivity;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.JPushData;
import com.lorlaro.healtht.common.UDPMessage;
import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ReceiveZoneMessageEvent;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.modules.personal.widget.JkdActivity;
import com.lorlaro.healtht.modules.personal.widget.StudentBindViewPagerActivity;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.NotifyUtil;
import com.lorlaro.healtht.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception raised while handling a push is caught and logged here, so a malformed
        // push ends handling without crashing the receiver.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    int msgId = bundle.getInt("cn.jpush.android.MSG_ID");
                    processCustomMessageShowNoti(context, msgId, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                showNoti(context, notifactionId, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to handle push broadcast", e);
        }
    }

    /**
     * 处理透传消息
     * @param context
     * @param bundle
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        // While MainActivity reports it is not in the foreground, the message is dropped rather
        // than queued.
        if (!MainActivity.isForeground) return;
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Intent msgIntent = new Intent("com.lorlaro.healtht.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);
        // Extras are attached only when they parse as a JSON object with at least one key. With
        // "{}" or text that is not valid JSON, the intent carries only "message".
        if (!ExampleUtil.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                if (extraJson.length() > 0) {
                    msgIntent.putExtra("extras", extras);
                }
            } catch (JSONException e) {

            }

        }
        // A local broadcast reaches only receivers registered inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

    private void processCustomMessageShowNoti(Context context, int msgId, Bundle bundle) {
    }


    private void showNoti(Context context, int notificationId, Bundle bundle) {
        bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        NotifyUtil notifyUtil = new NotifyUtil(context, notificationId);
        PendingIntent pendingIntent;
        String uri = null;
        String code = null;
        Intent jPushIntent;
        // "uri" is read before "code", and getString throws on a missing key. For extras
        // {"code":"1002"}, the missing uri throws first, code stays null, and the push opens
        // MainActivity.
        try {
            JSONObject object=new JSONObject(extras);
            uri = object.getString("uri");
            code=object.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parsed code becomes the PendingIntent request code. With FLAG_UPDATE_CURRENT, two
        // "1001" pushes share one PendingIntent, so both notifications open the url of the later
        // push.
        int codeInt=StringUtils.parseInt(code);
        if(!StringUtils.isEmpty(code))
            switch (code) {
                case "1002":
                    jPushIntent = new Intent(context, JkdActivity.class);
                    break;
                case "1001":
                    jPushIntent = new Intent(context, PushDetailActivity.class);
                    jPushIntent.putExtra("url", uri);
                    break;
                case "1102":
                    jPushIntent = new Intent(context, StudentBindViewPagerActivity.class);
                    break;
                default:
                    jPushIntent = new Intent(context, MainActivity.class);
                    break;
            }
        else{
            jPushIntent = new Intent(context, MainActivity.class);//默认处理
        }
        // SINGLE_TOP reuses the target activity when it is already at the top of the task; the new
        // intent is then delivered through onNewIntent.
        jPushIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE satisfies the rule on newer Android versions that every PendingIntent
        // declare its mutability.
        pendingIntent = PendingIntent.getActivity(context, codeInt, jPushIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String alert = bundle.getString("cn.jpush.android.ALERT");
        notifyUtil.notify_normal_singline(pendingIntent, R.drawable.ic_launcher, "您有一条新通知", "健康通", alert, true, true, false);
        UDPMessage msg = new UDPMessage();
        // The extras are parsed a second time, here into JPushData. The message code comes from
        // that object and overwrites the constructor's default of 203. The content falls back to
        // the notification's alert text when data is empty.
        JPushData jPushData = JsonUtils.deserialize(extras, JPushData.class);
        msg.code = jPushData.getCode();
        if(StringUtils.isEmpty(jPushData.getData()))
        msg.content=alert;
        else
            msg.content = jPushData.getData();
        dealMessage(msg, context);
    }

    /**
     * Synchronized on this receiver instance. Codes other than CODE_ZONE_MESSAGE fall through the
     * switch and are ignored.
     */
    private synchronized void dealMessage(UDPMessage message, Context context) {
        switch (message.code) {
            case UDPMessage.CODE_ZONE_MESSAGE:
                //处理空间消息
                dealZoneMsg(message, context);
                break;
        }
    }

    private void dealZoneMsg(UDPMessage message, Context context) {
        // The message content must be JSON for a ZoneMsgEntity. Each stored row is tagged with the
        // current login user id, so rows can be kept per account.
        ZoneMsgEntity entity = JsonUtils.deserialize(message.content, ZoneMsgEntity.class);
        entity.setUid(String.valueOf(AppContext.getLoginUserId()));
        if (!AppManager.isTopActivity()) {
            String type = entity.getType();
            if (type.equals("1")||type.equals("4")||type.equals("5")) {
                entity.getTeacher_name();
                entity.getContent();
            } else if (type.equals("2")) {
                entity.getTeacher_name();
            } else if (type.equals("3")) {
                entity.getTeacher_name();
            }
        }
        // insertOrReplace overwrites a row whose key matches, so a repeated message updates the
        // stored row instead of adding a second one.
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(entity);
        BusProvider.getBusInstance().post(new ReceiveZoneMessageEvent(entity));
    }
}
