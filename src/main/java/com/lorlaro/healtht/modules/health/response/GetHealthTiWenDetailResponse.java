/*
 * Pairs a list of level bands with a list of dated readings under data. Each band has double min
 * and max bounds, a status and a level name, and each reading has a time, a status and a tiwen
 * value, all as strings.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetHealthTiWenDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<LevelBean> level;
        private List<ListBean> list;

        public List<LevelBean> getLevel() {
            return level;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class LevelBean implements Serializable {

            /**
             * The bounds are doubles that read 0.0 when missing, and nothing here decides whether
             * min and max are inclusive.
             */
            private double min;
            private double max;
            private String status;
            private String level_name;

            public double getMin() {
                return min;
            }

            public double getMax() {
                return max;
            }

            public String getStatus() {
                return status;
            }

            public String getLevel_name() {
                return level_name;
            }
        }

        public static class ListBean implements Serializable {

            private String do_time;
            private String status;
            /**
             * Kept as a string, so comparing a reading with a band's min and max needs a parse
             * first.
             */
            private String tiwen;

            public String getDo_time() {
                return do_time;
            }

            public String getStatus() {
                return status;
            }

            public String getTiwen() {
                return tiwen;
            }
        }
    }
}
