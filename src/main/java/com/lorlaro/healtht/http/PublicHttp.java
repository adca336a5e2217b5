/*
 * Uploads a local file by its path through OssServiceUtil and passes the outcome to the caller's
 * callback, using one shared instance created on first use.
 */
package com.lorlaro.healtht.http;

import com.lorlaro.healtht.common.net.oss.OssServiceUtil;
import com.lorlaro.healtht.http.listener.HttpCallBack;

public class PublicHttp {

    private static PublicHttp http;

    public static PublicHttp getInstance() {
        if (http == null) {
            http = new PublicHttp();
        }
        return http;
    }

    public void uploadFileLog(final String path, final HttpCallBack httpCallBack) {
        // The wrapper callback relays the result string and the failure text unchanged, adding no
        // handling of its own.
        OssServiceUtil.getInstance().asyncPutImage(path, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                httpCallBack.onSuccess(result);
            }

            @Override
            public void onFailure(String exception) {
                httpCallBack.onFailure(exception);
            }
        });
    }


}
