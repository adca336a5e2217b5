/*
 * Read-only response whose data holds only a list of ProjectListBean entries; both data and the
 * list stay null until deserialization fills them.
 */
package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.physicaltest.bean.ProjectListBean;

import java.io.Serializable;
import java.util.List;

public class GetRoomSportProjectResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ProjectListBean> project_list;

        public List<ProjectListBean> getProject_list() {
            return project_list;
        }
    }
}
