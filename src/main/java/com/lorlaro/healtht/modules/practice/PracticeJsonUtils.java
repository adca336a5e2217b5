/*
 * Turns a server JSON string into a LoadPracticesResponse using the shared Gson from CommonUtils.
 */
package com.lorlaro.healtht.modules.practice;

import com.lorlaro.healtht.modules.practice.vo.response.LoadPracticesResponse;
import com.lorlaro.healtht.utils.CommonUtils;

public class PracticeJsonUtils {

    private static final String TAG = "PracticeJsonUtils";

    /**
     * 转化服务器返回的数据类
     * @param res
     * @return
     */
    public static final LoadPracticesResponse readLoadPracticesResponse(String res) {
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return CommonUtils.getGson().fromJson(res, LoadPracticesResponse.class);
    }

}
