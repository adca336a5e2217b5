/*
 * Holds a reply whose data carries only an int record_id, which reads 0 when absent; getData() may
 * itself be null.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class StartHealthCourseResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int record_id;

        public int getRecord_id() {
            return record_id;
        }
    }
}
