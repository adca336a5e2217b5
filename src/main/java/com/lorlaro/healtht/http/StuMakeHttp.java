/*
 * Reports a student card number and device number to the server through the inherited get, using
 * one shared instance created on first use. The reply is decoded as a raw HttpResult, and code 0
 * passes its data to the caller while anything else passes the message. A transport failure gives
 * the fixed text "请求失败".
 */
package com.lorlaro.healtht.http;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.http.entity.HttpResult;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class StuMakeHttp extends BaseModel {
    private static StuMakeHttp http;

    public static StuMakeHttp getInstance() {
        if (http == null) {
            http = new StuMakeHttp();
        }
        return http;
    }

    /**
     * card_num 学生卡号
     * system_no 设备号
     * <p>
     * is_failed 卡号识别标识
     */
    public void uploadStuMakeCardStatus(String cardNum, String systemNo, HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("card_num", cardNum);
        map.put("system_no", systemNo);
        // is_failed is always sent as "0" whatever the inputs. No caller can report any other
        // value through this method.
        map.put("is_failed", "0");
        get(URLs.uploadStuMakeCardStatus, map, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult results = JsonUtils.deserialize(result, new TypeToken<HttpResult>() {
                }.getType());
                if (results.getCode() == 0) {
                    // data is handed over untyped, in whatever plain form Gson produced, and may
                    // be null.
                    httpCallBack.onSuccess(results.getData());
                } else {
                    // Concatenating with "" turns a null msg into the text "null" rather than
                    // passing null on.
                    httpCallBack.onFailure(results.getMsg() + "");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }


}
