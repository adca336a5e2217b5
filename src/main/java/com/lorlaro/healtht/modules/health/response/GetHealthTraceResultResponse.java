/*
 * Wraps a list of HealthTraceBean entries in data; data and list are both public, so they can be
 * read or replaced directly as well as through their getters.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthTraceBean;

import java.io.Serializable;
import java.util.List;

public class GetHealthTraceResultResponse extends BaseResponse implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public List<HealthTraceBean> list;

        public List<HealthTraceBean> getList() {
            return list;
        }
    }
}
