/*
 * Holds a reply with two lists under data: level_list gives numeric bands as min and max doubles,
 * and list gives dated readings whose value, status and result are all text. Comparing a reading
 * against a band needs the xuetang string parsed to a number first, because these classes do no
 * conversion.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetXueTangDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<LevelListBean> level_list;
        private List<ListBean> list;

        public List<LevelListBean> getLevel_list() {
            return level_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class LevelListBean implements Serializable {

            /**
             * min and max default to 0.0 when absent, and the class does not check that min is
             * below max.
             */
            private double max;
            private double min;

            public double getMax() {
                return max;
            }

            public double getMin() {
                return min;
            }
        }

        public static class ListBean implements Serializable {

            private String do_time;
            private String status;
            private String xuetang;
            private String result;

            public String getDo_time() {
                return do_time;
            }

            public String getStatus() {
                return status;
            }

            public String getXuetang() {
                return xuetang;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
