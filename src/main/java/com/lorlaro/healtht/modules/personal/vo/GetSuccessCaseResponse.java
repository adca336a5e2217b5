/*
 * Response whose data object wraps the list of success cases. HealthRoomDisplayActivity checks the
 * response, the data and the list for null before putting the items in its adapter.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.personal.bean.SuccessCaseListBean;

import java.io.Serializable;
import java.util.List;

public class GetSuccessCaseResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<SuccessCaseListBean> list;

        public List<SuccessCaseListBean> getList() {
            return list;
        }
    }
}
