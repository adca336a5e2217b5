/*
 * Response whose data holds jkd_num, read through a getter, and add_jkd_num, a public field that
 * has no getter.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class CreatStudentArcResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int jkd_num;
        /**
         * Read directly as a field, since unlike jkd_num it has no getter; it is 0 when never set.
         */
        public int add_jkd_num;

        public int getJkd_num() {
            return jkd_num;
        }
    }
}
