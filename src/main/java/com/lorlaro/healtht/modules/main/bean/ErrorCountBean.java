/*
 * Response type extending BaseResponse whose data carries two ints, state and cnt. Both read 0
 * when unset, so a missing value looks the same as an actual zero.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class ErrorCountBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int state;
        private int cnt;

        public int getState() {
            return state;
        }

        public int getCnt() {
            return cnt;
        }
    }
}
