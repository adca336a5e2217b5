/*
 * Response envelope whose data carries a record id, a disease_info string, an int result and two
 * jkd counters, one named as an addition and one as a total.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class UploadAssessmentResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Int fields read 0 when absent, so a record_id of 0 cannot be distinguished from a
         * missing one.
         */
        private int record_id;
        private String disease_info;
        private int result;
        private int add_jkd_num;
        private int jkd_num;

        public int getRecord_id() {
            return record_id;
        }

        public String getDisease_info() {
            return disease_info;
        }

        public int getResult() {
            return result;
        }

        public int getAdd_jkd_num() {
            return add_jkd_num;
        }

        public int getJkd_num() {
            return jkd_num;
        }
    }
}
