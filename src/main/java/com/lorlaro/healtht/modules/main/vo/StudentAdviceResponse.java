/*
 * Response envelope holding one page of InfoBean entries (creation time, name, content) plus total
 * and page counters. No setter or constructor here assigns a field, so every value comes from
 * reflective or serial population.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StudentAdviceResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Nothing here initialises info, so it is null unless it is populated. total and page read
         * 0 when absent.
         */
        private List<? extends InfoBean> info;
        private int total;
        private int page;

        public List<? extends InfoBean> getInfo() {
            return info;
        }

        public int getTotal() {
            return total;
        }

        public int getPage() {
            return page;
        }

        public static class InfoBean implements Serializable {

            private String create_time;
            private String name;
            private String content;

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
