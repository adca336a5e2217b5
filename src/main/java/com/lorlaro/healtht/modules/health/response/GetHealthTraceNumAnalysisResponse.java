/*
 * Groups five lists under data: per-time rows holding tizhong, tiwen, shenti and shili strings,
 * the bean package's DateListBean dates, level entries, per-time chart groups, and overall chart
 * totals. Each ChartListBean holds one time plus entries with a status, a num and a name, while
 * each ChartTotalListBean holds a rate, a name and a status.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.DateListBean;

import java.io.Serializable;
import java.util.List;

public class GetHealthTraceNumAnalysisResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        /**
         * Uses the bean package's top-level DateListBean, not the one nested in
         * GetDayUpdateDetailResponse.
         */
        private List<DateListBean> date_list;
        private List<LevelListBean> level_list;
        private List<ChartListBean> chart_list;
        private List<ChartTotalListBean> chart_total_list;

        public List<ListBean> getList() {
            return list;
        }

        public List<DateListBean> getDate_list() {
            return date_list;
        }

        public List<LevelListBean> getLevel_list() {
            return level_list;
        }

        public List<ChartListBean> getChart_list() {
            return chart_list;
        }

        public List<ChartTotalListBean> getChart_total_list() {
            return chart_total_list;
        }

        /**
         * All five values are strings, so an empty or non-numeric entry must be handled before any
         * numeric use.
         */
        public static class ListBean implements Serializable {

            private String time;
            private String tizhong;
            private String tiwen;
            private String shenti;
            private String shili;

            public String getTime() {
                return time;
            }

            public String getTizhong() {
                return tizhong;
            }

            public String getTiwen() {
                return tiwen;
            }

            public String getShenti() {
                return shenti;
            }

            public String getShili() {
                return shili;
            }
        }

        public static class ChartListBean implements Serializable {

            /**
             * Each chart group lists its entries for one time; num is a string, so summing or
             * plotting it needs parsing.
             */
            private List<LListBean> l_list;
            private String time;

            public List<LListBean> getL_list() {
                return l_list;
            }

            public String getTime() {
                return time;
            }

            public static class LListBean implements Serializable {

                private String status;
                private String num;
                private String name;

                public String getStatus() {
                    return status;
                }

                public String getNum() {
                    return num;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class ChartTotalListBean implements Serializable {

            /**
             * rate is a string, so any numeric use needs parsing by the caller.
             */
            private String rate;
            private String name;
            private String status;

            public String getRate() {
                return rate;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
