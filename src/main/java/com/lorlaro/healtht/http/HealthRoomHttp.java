/*
 * Fetches the health room list by passing a request object straight to the inherited get call,
 * then hands the parsed GetHealthRoomAchieveBean to the callback.
 */
package com.lorlaro.healtht.http;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.main.bean.GetHealthRoomAchieveBean;
import com.lorlaro.healtht.modules.main.vo.HealthRoomNotStartRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class HealthRoomHttp extends BaseModel {
    private static HealthRoomHttp http;

    /**
     * Lazily created shared instance that is reused for every later call.
     */
    public static HealthRoomHttp get() {
        if (http == null) {
            http = new HealthRoomHttp();
        }
        return http;
    }

    public void getHealthHomeList(HealthRoomNotStartRequest request, final HttpCallBack callBack) {
        get(URLs.getHealthHomeList, request, new TransactionListener() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                // The whole reply becomes the bean with no code check, so a server-side error code
                // still reaches onSuccess and the caller has to inspect the bean.
                callBack.onSuccess(JsonUtils.deserialize(responseValue, GetHealthRoomAchieveBean.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }
        });
    }
}
