/*
 * Carries two int counters under data, add_jkd_num and jkd_num, as public fields with no getters;
 * each reads 0 when absent.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class GetJkdNumResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public int add_jkd_num;
        public int jkd_num;
    }
}
