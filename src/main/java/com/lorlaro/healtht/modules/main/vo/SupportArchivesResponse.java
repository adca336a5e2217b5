/*
 * Minimal response envelope: BaseResponse status plus a data object holding a single id string,
 * either of which is null unless populated.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class SupportArchivesResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }
    }
}
