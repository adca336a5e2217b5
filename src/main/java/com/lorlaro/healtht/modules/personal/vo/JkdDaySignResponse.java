/*
 * Response to a daily sign-in, carrying the jkd_num total and add_jkd_num. add_jkd_num has no
 * getter and is read through its public field.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class JkdDaySignResponse extends BaseResponse implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public int jkd_num;
        public int add_jkd_num;

        public int getJkd_num() {
            return jkd_num;
        }
    }
}
