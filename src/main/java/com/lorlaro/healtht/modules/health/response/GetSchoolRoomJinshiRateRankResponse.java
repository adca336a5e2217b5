/*
 * Holds a jinshi_arr list of JinshiPaimingBean entries under data; the wildcard bound lets a
 * subtype list be stored, but callers can only read from it, and it comes back null when absent.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.JinshiPaimingBean;

import java.io.Serializable;
import java.util.List;

public class GetSchoolRoomJinshiRateRankResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<? extends JinshiPaimingBean> jinshi_arr;

        public List<? extends JinshiPaimingBean> getJinshi_arr() {
            return jinshi_arr;
        }
    }
}
