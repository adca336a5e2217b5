/*
 * Wraps a list of HealthExponentRecordBean entries under data; getData and getList return the
 * stored references, so callers must null-check data before reading its list.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthExponentRecordBean;

import java.io.Serializable;
import java.util.List;

public class GetSchoolHealthReportListResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<HealthExponentRecordBean> list;

        public List<HealthExponentRecordBean> getList() {
            return list;
        }
    }
}
