/*
 * Holds a reply whose data carries a single int state, which reads 0 when absent; getData() itself
 * is null when the reply had no data.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class GetStudentDayAskBaseResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int state;

        public int getState() {
            return state;
        }
    }
}
