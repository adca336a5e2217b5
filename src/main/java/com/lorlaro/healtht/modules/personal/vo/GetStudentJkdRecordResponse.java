/*
 * Response whose data object holds a list of ChangeJkdRecordBean records.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.personal.bean.ChangeJkdRecordBean;

import java.io.Serializable;
import java.util.List;

public class GetStudentJkdRecordResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Typed with a wildcard, so callers can read the records as ChangeJkdRecordBean but cannot
         * add to the list.
         */
        private List<? extends ChangeJkdRecordBean> list;

        public List<? extends ChangeJkdRecordBean> getList() {
            return list;
        }
    }
}
