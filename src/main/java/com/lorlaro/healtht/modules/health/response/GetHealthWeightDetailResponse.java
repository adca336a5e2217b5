/*
 * Pairs level bands with dated readings under data, plus a link URL string. Each band has double
 * min and max bounds and a status. Each reading carries time, status, weight, height, bmi and
 * result strings.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetHealthWeightDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String link_url;
        private List<LevelBean> level;
        private List<ListBean> list;

        public String getLink_url() {
            return link_url;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class LevelBean implements Serializable {

            /**
             * The doubles read 0.0 when missing, so a band with both bounds at 0 looks the same as
             * an absent one.
             */
            private double min;
            private double max;
            private String status;

            public double getMin() {
                return min;
            }

            public double getMax() {
                return max;
            }

            public String getStatus() {
                return status;
            }
        }

        public static class ListBean implements Serializable {

            /**
             * Every value is a string, so comparing weight or bmi with a band's min and max needs
             * a parse first, and blank entries must be guarded.
             */
            private String do_time;
            private String status;
            private String weight;
            private String result;
            private String bmi;
            private String height;

            public String getDo_time() {
                return do_time;
            }

            public String getStatus() {
                return status;
            }

            public String getWeight() {
                return weight;
            }

            public String getResult() {
                return result;
            }

            public String getBmi() {
                return bmi;
            }

            public String getHeight() {
                return height;
            }
        }
    }
}
