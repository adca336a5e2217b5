/*
 * Wraps course information in two layers: the response's data is a DataBean holding record_id,
 * task_id and a HealthCourseInfoBean that is also named data, so the payload is reached through
 * getData().getData(). Both ids are ints and read 0 when never set.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.HealthCourseInfoBean;

import java.io.Serializable;

public class GetHealthCourseInfoResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean implements Serializable {

        private int record_id;
        private int task_id;
        /**
         * The inner data is distinct from the outer response field of the same name. It can be
         * null even when the outer DataBean is present.
         */
        private HealthCourseInfoBean data;

        public HealthCourseInfoBean getData() {
            return data;
        }

        public void setData(HealthCourseInfoBean data) {
            this.data = data;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }


        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

    }
}
