/*
 * Sends face-identification and student-search requests through the inherited get call, parses
 * each JSON reply into an HttpResult, and reports the outcome to the given HttpCallBack. The face
 * match succeeds only when the server code is 0 and the returned status is "pass". The search
 * passes the whole page of FaceStudentEntity to the caller.
 */
package com.lorlaro.healtht.http;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.db.bean.FaceStudentEntity;
import com.lorlaro.healtht.db.bean.FaceVerifyEntity;
import com.lorlaro.healtht.http.entity.HttpResult;
import com.lorlaro.healtht.http.entity.PageEntity;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class FaceHttp extends BaseModel {
    private static FaceHttp http;

    /**
     * Creates the shared instance on the first call; all later callers get the same object.
     */
    public static FaceHttp getInstance() {
        if (http == null) {
            http = new FaceHttp();
        }
        return http;
    }

    /**
     * headImgUrl is sent as the head_img parameter of a GET request.
     */
    public void mobileHealthFaceIdentifyMatch(String record_id, String check_school_id, String headImgUrl, final HttpCallBack httpCallBack) {
        // All three values go into the map as given, without any conversion.
        Map<String, String> map = new HashMap<String, String>();
        map.put("record_id", record_id);
        map.put("check_school_id", check_school_id);
        map.put("head_img", headImgUrl);

        get(URLs.mobileHealthFaceIdentifyMatch, map, new TransactionListener() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                HttpResult<FaceVerifyEntity> result = JsonUtils.deserialize(responseValue,
                        new TypeToken<HttpResult<FaceVerifyEntity>>() {
                        }.getType());
                if (result.getCode() == 0) {
                    // Code 0 only means the server handled the request. The match itself passes
                    // only when status equals exactly "pass"; any other status sends the entity's
                    // own msg to onFailure, so the caller can see why the match was rejected.
                    if (result.getData().getStatus().equals("pass")) {
                        httpCallBack.onSuccess(result.getData());
                    } else {
                        httpCallBack.onFailure(result.getData().getMsg());
                    }
                } else {
                    // A non-zero code uses the outer HttpResult message instead of the entity's
                    // message.
                    httpCallBack.onFailure("" + result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Network errors produce the same fixed request-failed message in both calls.
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * keywords is sent unchanged, and page and pagesize are sent as text, e.g. page 1 with 10 rows
     * becomes "1" and "10".
     */
    public void searchStudentList(String keywords, int page, int pagesize, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("keywords", keywords);
        map.put("page", "" + page);
        map.put("pagesize", "" + pagesize);
        get(URLs.searchStudentList, map, new TransactionListener() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                HttpResult<PageEntity<FaceStudentEntity>> result = JsonUtils.deserialize(responseValue,
                        new TypeToken<HttpResult<PageEntity<FaceStudentEntity>>>() {
                        }.getType());
                if (result.getCode() == 0) {
                    // The whole PageEntity reaches the caller, not just its list.
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure("" + result.getMsg());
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
