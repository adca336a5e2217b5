/*
 * Holds physical-condition detail as two lists: PhysicalConditionBarBean rows in list and
 * PhysicalTypeBean entries in field_list. Both fields are public and also have accessors, so a
 * write through either route changes the same value.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.PhysicalConditionBarBean;
import com.lorlaro.healtht.modules.health.bean.PhysicalTypeBean;

import java.util.List;

public class GetPhysicalDetailResponse extends BaseResponse {

    public  DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned by getList as the same reference. Callers that change the list also change what
         * the response holds.
         */
        public  List<PhysicalConditionBarBean>  list;

        public List<PhysicalTypeBean> field_list;

        public List<PhysicalConditionBarBean> getList() {
            return list;
        }

        public void setList(List<PhysicalConditionBarBean> list) {
            this.list = list;
        }

        public List<PhysicalTypeBean> getField_list() {
            return field_list;
        }

        public void setField_list(List<PhysicalTypeBean> field_list) {
            this.field_list = field_list;
        }

    }
}
