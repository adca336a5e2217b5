/*
 * Requests the check URL with client and version params, parses the JSON body and decides whether
 * to offer an update. doCheckNetVersion reads the installed versionCode before the request. The
 * OkHttp callback then compares it with the server's version_code and hands an UpdateInfo, or
 * null, to post, which chooses the callback.
 */
package com.lorlaro.healtht.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 检查新版本。The check URL answers like the other endpoints:
 * {"code":0,"data":{"version_code":12,"version_name":"1.2.0","url":"http://.../app.apk"}}.
 * A version_code above the installed one calls newversion, anything else (also a failed request)
 * calls noversion. Both run on the main thread.
 */
public class CheckUpdateUtil {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface CheckVersionCallback {
        void newversion(UpdateInfo updateInfo);

        void noversion();
    }

    public void doCheckNetVersion(Context context, String url, final CheckVersionCallback callback) {
        // Read before the request so that the network callback needs no Context and only compares
        // numbers.
        final int currentVersionCode = getVersionCode(context);
        // LinkedHashMap keeps client ahead of version in the order the params are handed to get.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("client", "android");
        params.put("version", TDevice.getVersionName());
        OkHttpNetCenter.getInstance().get(url, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure counts as no new version; the IOException itself is not passed
                // on.
                post(callback, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // info stays null unless the body parses as an object with code 0 and an object
                // data; any parse error, such as a non-JSON body, ends in noversion.
                UpdateInfo info = null;
                try {
                    JsonObject obj = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    JsonElement code = obj.get("code");
                    JsonElement data = obj.get("data");
                    if (code != null && code.getAsInt() == 0 && data != null && data.isJsonObject()) {
                        info = JsonUtils.buildGson().fromJson(data, UpdateInfo.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: with 11 installed, a server version_code of 12 and a url offers the
                // update, while 12 with an empty url, or a version_code of 11, gives noversion.
                if (info != null && (info.version_code <= currentVersionCode || StringUtils.isEmpty(info.url))) {
                    info = null;
                }
                post(callback, info);
            }
        });
    }

    private void post(final CheckVersionCallback callback, final UpdateInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    callback.newversion(info);
                } else {
                    callback.noversion();
                }
            }
        });
    }

    /**
     * Returns 0 when the package cannot be found, so any server version_code above 0 then counts
     * as newer.
     */
    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
