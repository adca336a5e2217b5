/*
 * Response whose nested data carries a single complete_time string, read through getData and then
 * getComplete_time.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class CompleteVideoTaskResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String complete_time;

        public String getComplete_time() {
            return complete_time;
        }
    }
}
