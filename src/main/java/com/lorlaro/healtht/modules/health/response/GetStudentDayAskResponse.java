/*
 * Wraps a reply whose list of DayAskBean items sits inside data, so callers go through
 * getData().getData() and must allow for a null at either step.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.DayAskBean;

import java.io.Serializable;
import java.util.List;

public class GetStudentDayAskResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<DayAskBean> data;

        public List<DayAskBean> getData() {
            return data;
        }
    }
}
