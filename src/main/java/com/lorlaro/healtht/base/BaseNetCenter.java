package com.lorlaro.healtht.base;

import android.content.Context;

import com.squareup.okhttp.Request;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络请求中心基类：保存公共请求头，并记录正在进行的请求
 */
public abstract class BaseNetCenter {
    /**
     * Requests in flight, keyed by Request.toString(). The handlers remove an entry when its
     * response or failure arrives.
     */
    public static Map<String, Request> reqs = Collections.synchronizedMap(new HashMap<String, Request>());

    /**
     * Headers sent with every request built by the subclass.
     */
    protected Map<String, String> baseHeader = new LinkedHashMap<>();

    protected BaseNetCenter() {
        initHttpClient();
    }

    protected abstract void initHttpClient();

    public abstract void clearRequestQueue(Context context);

    public void setHeader(String key, String value) {
        baseHeader.put(key, value);
    }

    public void removeHeader(String key) {
        baseHeader.remove(key);
    }

    public void removeAllHeaders() {
        baseHeader.clear();
    }

    /**
     * 记录请求；返回该请求此前是否已在进行中
     */
    protected boolean existReq(Request request) {
        String key = request.toString();
        if (reqs.containsKey(key)) {
            return true;
        }
        reqs.put(key, request);
        return false;
    }
}
