/*
 * Response whose data holds two strings, disease_info and result, each read through its getter and
 * null when not set.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class GetAssessmentResultResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String disease_info;
        private String result;

        public String getDisease_info() {
            return disease_info;
        }

        public String getResult() {
            return result;
        }
    }
}
