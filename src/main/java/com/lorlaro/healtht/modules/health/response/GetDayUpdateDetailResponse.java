/*
 * Carries three separate lists under data: level entries, per-student update results and date
 * entries, with each DateListBean pairing a string key with an int count. No setters exist, so
 * every field stays null, or 0 for num, unless reflection or deserialization fills it.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.DayHealthStudentUpdateListBean;
import com.lorlaro.healtht.modules.health.bean.HealthTraceLevelBean;

import java.io.Serializable;
import java.util.List;

public class GetDayUpdateDetailResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<HealthTraceLevelBean> level_list;
        private List<DayHealthStudentUpdateListBean> result_list;
        private List<DateListBean> date_list;

        public List<HealthTraceLevelBean> getLevel_list() {
            return level_list;
        }

        public List<DayHealthStudentUpdateListBean> getResult_list() {
            return result_list;
        }

        public List<DateListBean> getDate_list() {
            return date_list;
        }

        /**
         * Nested here and distinct from the top-level DateListBean in the bean package, which
         * GetHealthTraceNumAnalysisResponse uses, so imports must pick the right one.
         */
        public static class DateListBean implements Serializable {

            private String key;
            private int num;

            public String getKey() {
                return key;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
