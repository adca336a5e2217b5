/*
 * Wraps the data of a task-index response in one nested DataBean: a count kept as a String, a page
 * size, a list of task beans, an info bean and an int flag. Both the outer and nested classes
 * implement Serializable, so serializing the response also serializes info and each task, and
 * those objects must be serializable too.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthManageListBean;
import com.lorlaro.healtht.modules.login.beans.SmartRoomInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetSmartRoomIndexResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private String cnt;
        private int pagesize;
        private List<HealthManageListBean> task_list;
        private SmartRoomInfoBean info;
        private int is_open;

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public SmartRoomInfoBean getInfo() {
            return info;
        }

        public void setInfo(SmartRoomInfoBean info) {
            this.info = info;
        }

        public String getCnt() {
            return cnt;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        /**
         * Stores an empty ArrayList when the field is null, so the result is never null and
         * anything the caller adds stays in this bean.
         */
        public List<HealthManageListBean> getTask_list() {
            if(task_list==null){
                task_list=new ArrayList<>();
            }
            return task_list;
        }

        public void setTask_list(List<HealthManageListBean> task_list) {
            this.task_list = task_list;
        }
    }
}
