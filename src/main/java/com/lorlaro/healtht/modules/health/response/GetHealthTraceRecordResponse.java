/*
 * Wraps a list of HealthTraceRecordBean entries in a data object; both levels are read through
 * getters that return null when absent, so callers must check data before the list.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthTraceRecordBean;

import java.io.Serializable;
import java.util.List;

public class GetHealthTraceRecordResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<HealthTraceRecordBean> list;

        public List<HealthTraceRecordBean> getList() {
            return list;
        }
    }
}
